/*
 * Adapts a Retrofit callback to a LiveData: a subclass supplies select, which picks the observed
 * value out of a reply body, and the callback stores that value in the target given at
 * construction.
 */
package com.Quarelia.MetropolCard.viewmodel;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the part of a reply that a screen observes into its LiveData. A failed or empty reply
 * posts nothing.
 */
public abstract class LiveDataCallback<T, V> implements Callback<T> {

    private final MutableLiveData<V> target;

    protected LiveDataCallback(MutableLiveData<V> target) {
        this.target = target;
    }

    protected abstract V select(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Both checks are needed: an error status or an empty body skips select, so select never
        // receives null and the LiveData keeps whatever value it held before.
        if (response.isSuccessful() && response.body() != null) {
            target.setValue(select(response.body()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
