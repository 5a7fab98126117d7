/*
 * Shared ViewModel holding LiveData for balances, cities, user info and card deletions, filled by
 * Retrofit callbacks on one ApiService. Getters create their LiveData on first use and send the
 * request. Balances are requested on every call, while cities and user info are requested only
 * once per ViewModel. The card-deletions LiveData is created up front for callers to post into.
 * The LiveData a getter returns may hold nothing until the reply is posted.
 */
package com.Quarelia.MetropolCard.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.Quarelia.MetropolCard.model.Announcements;
import com.Quarelia.MetropolCard.model.BaseRequest;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.CenterRegions;
import com.Quarelia.MetropolCard.model.CityList;
import com.Quarelia.MetropolCard.model.FoodServiceModel;
import com.Quarelia.MetropolCard.model.PaymentInfo;
import com.Quarelia.MetropolCard.model.SectorList;
import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.model.UserBalanceBody;
import com.Quarelia.MetropolCard.model.UserInfoBody;
import com.Quarelia.MetropolCard.model.UserInfoResponse;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;

import app.common.core.viewmodel.BalanceCallback;
import app.main.core.viewmodel.CityListCallback;

import java.util.List;

import retrofit2.Response;

/**
 * The data the screens share. A null LiveData field has not been asked for yet: the screen that
 * needs it creates it and sends the request, whose callback posts the reply into it.
 */
public class CardViewModel extends ViewModel {

    /**
     * Built once per ViewModel from the shared client.
     */
    public ApiService apiService = ApiClient.getClient().create(ApiService.class);

    public MutableLiveData<List<UserBalance>> userBalance;
    public MutableLiveData<List<PaymentInfo>> transactions;
    public MutableLiveData<List<Announcements>> announcementsData;
    public MutableLiveData<List<CityList>> citiesLiveData;
    public MutableLiveData<List<FoodServiceModel>> foodServicesLiveData;
    public MutableLiveData<List<SectorList>> sectors;
    public MutableLiveData<List<CenterRegions>> centerRegions;

    private MutableLiveData<UserInfoResponse> userInfo;
    /**
     * Final and created here, so every caller observes the same LiveData, including observers
     * attached before any deletion.
     */
    private final MutableLiveData<Pair<Response<BaseResponse>, Integer>> cardDeletions = new MutableLiveData<>();

    /** The wallets and their balances, asked for again on every call. */
    public LiveData<List<UserBalance>> getUserBalances() {
        if (userBalance == null) {
            userBalance = new MutableLiveData<>();
        }
        // Outside the null check, so each call sends a new request and the same LiveData receives
        // the new list.
        apiService.getUserBalance(new UserBalanceBody()).enqueue(new BalanceCallback(this));
        return userBalance;
    }

    /** The cities, asked for on the first call. */
    public LiveData<List<CityList>> getCities() {
        if (citiesLiveData == null) {
            citiesLiveData = new MutableLiveData<>();
            // Inside the check, so later calls return the same LiveData without a new request,
            // whatever the first request's outcome.
            apiService.getCities(new BaseRequest()).enqueue(new CityListCallback(this));
        }
        return citiesLiveData;
    }

    /** The user's details, asked for on the first call. */
    public LiveData<UserInfoResponse> getUserInfo() {
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
            // The anonymous subclass's select returns the whole body, so the LiveData receives the
            // reply object itself.
            apiService.getUserInfo(new UserInfoBody()).enqueue(new LiveDataCallback<UserInfoResponse, UserInfoResponse>(userInfo) {
                @Override
                protected UserInfoResponse select(UserInfoResponse body) {
                    return body;
                }
            });
        }
        return userInfo;
    }

    /** The reply to each card deletion, with the position of the deleted card. */
    public MutableLiveData<Pair<Response<BaseResponse>, Integer>> cardDeletions() {
        return cardDeletions;
    }
}
