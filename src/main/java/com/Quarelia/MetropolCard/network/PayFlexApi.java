/*
 * Declares the one operation of the second Retrofit client, which ApiClient.getPayFlexClient
 * builds for AppConfig's secondaryUrl and which BaseActivity exposes as payFlexApi.
 */
package com.Quarelia.MetropolCard.network;

import com.Quarelia.MetropolCard.model.RegisterTransactionResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The card payment service, at the app's secondary address: it registers a card for later
 * payments.
 */
public interface PayFlexApi {

    /**
     * Every value goes into the URL as a query parameter, and the POST carries no body. IsSaveCard
     * is sent as a string. A null ipAddress, which DeviceInfo.getIpAddress can return, leaves
     * IpAddress out of the URL.
     */
    @POST("registerTransaction")
    Call<RegisterTransactionResponse> registerTransaction(@Query("TransactionId") String transactionId,
                                                          @Query("IpAddress") String ipAddress,
                                                          @Query("BrandId") int brandId,
                                                          @Query("InstallmentCount") int installmentCount,
                                                          @Query("ResultUrl") String resultUrl,
                                                          @Query("Amount") String amount,
                                                          @Query("CurrencyCode") String currencyCode,
                                                          @Query("TransactionType") String transactionType,
                                                          @Query("UserId") String userId,
                                                          @Query("IsSaveCard") String isSaveCard);
}
