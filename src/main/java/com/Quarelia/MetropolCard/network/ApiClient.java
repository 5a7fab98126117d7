/*
 * Keeps one cached Retrofit client for AppConfig's apiUrl and one for its secondaryUrl. Each
 * getter rebuilds its client when the configured address no longer matches the one it was built
 * for. Both getters are synchronized, so concurrent callers share one rebuild.
 */
package com.Quarelia.MetropolCard.network;

import android.os.Handler;
import android.os.Looper;

import com.Quarelia.MetropolCard.util.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit clients of the API and of the card payment service, built for the addresses in
 * AppConfig and built again when those change. Replies arrive on the main thread.
 */
public class ApiClient {

    /** The API address the current client was built for; it ends with a slash. */
    public static String Base_Url;

    private static Retrofit retrofit;
    private static Retrofit payFlexRetrofit;

    public static synchronized Retrofit getClient() {
        String url = AppConfig.getInstance().apiUrl;
        // A missing client or a changed apiUrl causes a rebuild. If apiUrl moves to a new address,
        // the next call builds a new client and records that address in Base_Url.
        if (retrofit == null || !url.equals(Base_Url)) {
            retrofit = build(url);
            Base_Url = url;
        }
        return retrofit;
    }

    public static synchronized Retrofit getPayFlexClient() {
        String url = AppConfig.getInstance().secondaryUrl;
        // This client has no stored address of its own, so it compares against the base URL that
        // the built client reports.
        if (payFlexRetrofit == null || !payFlexRetrofit.baseUrl().toString().equals(url)) {
            payFlexRetrofit = build(url);
        }
        return payFlexRetrofit;
    }

    private static Retrofit build(String url) {
        // Callbacks of enqueued calls are posted to the main looper, so they may touch views
        // directly.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}
