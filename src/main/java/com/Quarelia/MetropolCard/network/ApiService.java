/*
 * Declares the endpoints of the mobile API for Retrofit, which implements the interface through
 * ApiClient.getClient().create, as BaseActivity does. Each method returns an unsent Call that the
 * caller runs with enqueue or execute. Gson writes the @Body object as JSON and reads the reply
 * into the declared type. Paths are relative, so each name is appended to the base address, which
 * must end with a slash.
 */
package com.Quarelia.MetropolCard.network;

import com.Quarelia.MetropolCard.model.AgreementBody;
import com.Quarelia.MetropolCard.model.AgreementConfirmBody;
import com.Quarelia.MetropolCard.model.AgreementResponse;
import com.Quarelia.MetropolCard.model.AnnouncementOptionsResponse;
import com.Quarelia.MetropolCard.model.AnnouncementsDetailResponse;
import com.Quarelia.MetropolCard.model.AnnouncementsResponse;
import com.Quarelia.MetropolCard.model.BaseRequest;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.CardValidationBody;
import com.Quarelia.MetropolCard.model.CardValidationCheckOtpBody;
import com.Quarelia.MetropolCard.model.CardValidationSentOtpResponse;
import com.Quarelia.MetropolCard.model.CenterRegionInformationResponse;
import com.Quarelia.MetropolCard.model.ChangeMailBody;
import com.Quarelia.MetropolCard.model.CheckVersionResponse;
import com.Quarelia.MetropolCard.model.City;
import com.Quarelia.MetropolCard.model.CodePromotion;
import com.Quarelia.MetropolCard.model.District;
import com.Quarelia.MetropolCard.model.ForgotMyPinBody;
import com.Quarelia.MetropolCard.model.GeneratorCodePromotionBody;
import com.Quarelia.MetropolCard.model.GetAnnouncementBody;
import com.Quarelia.MetropolCard.model.GetAnnouncementDetailBody;
import com.Quarelia.MetropolCard.model.GetAnnouncementOptionsBody;
import com.Quarelia.MetropolCard.model.GetDistrictBody;
import com.Quarelia.MetropolCard.model.GetMerchantByLocationBody;
import com.Quarelia.MetropolCard.model.GetNeighborhoodsBody;
import com.Quarelia.MetropolCard.model.GetShoppingMallsBody;
import com.Quarelia.MetropolCard.model.GetSimilarCampaignBody;
import com.Quarelia.MetropolCard.model.LoginResponse;
import com.Quarelia.MetropolCard.model.Merchant;
import com.Quarelia.MetropolCard.model.MobilAppSendMailBody;
import com.Quarelia.MetropolCard.model.MobileMapFilterBody;
import com.Quarelia.MetropolCard.model.MobileMapFilterNameBody;
import com.Quarelia.MetropolCard.model.Neighborhood;
import com.Quarelia.MetropolCard.model.NotificationList;
import com.Quarelia.MetropolCard.model.PaymentWithRegisteredCreditCardBody;
import com.Quarelia.MetropolCard.model.PersonnelWalletListBody;
import com.Quarelia.MetropolCard.model.PersonnelWalletListResponse;
import com.Quarelia.MetropolCard.model.PinChange;
import com.Quarelia.MetropolCard.model.PinChangeBody;
import com.Quarelia.MetropolCard.model.QrReadPointBody;
import com.Quarelia.MetropolCard.model.QrSaleBody;
import com.Quarelia.MetropolCard.model.QrSaleDetailBody;
import com.Quarelia.MetropolCard.model.QrSaleDetailResponse;
import com.Quarelia.MetropolCard.model.QrSaleResponse;
import com.Quarelia.MetropolCard.model.ReadPointResponse;
import com.Quarelia.MetropolCard.model.RegisterBody;
import com.Quarelia.MetropolCard.model.RegisterConfirmBody;
import com.Quarelia.MetropolCard.model.RegisterResponse;
import com.Quarelia.MetropolCard.model.Sector;
import com.Quarelia.MetropolCard.model.ShoppingMall;
import com.Quarelia.MetropolCard.model.SuggestionCustomerBody;
import com.Quarelia.MetropolCard.model.SuggestionFoodserviceListResponse;
import com.Quarelia.MetropolCard.model.SuggestionProductListResponse;
import com.Quarelia.MetropolCard.model.SuggestionResponse;
import com.Quarelia.MetropolCard.model.SuggestionResponseDetailBody;
import com.Quarelia.MetropolCard.model.SuggestionResponseDetailResponse;
import com.Quarelia.MetropolCard.model.TokenDeleteBody;
import com.Quarelia.MetropolCard.model.TokenInquiryResponse;
import com.Quarelia.MetropolCard.model.TokenTransactionInsertBody;
import com.Quarelia.MetropolCard.model.TransactionHistory;
import com.Quarelia.MetropolCard.model.TransactionHistoryBody;
import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.model.UserBalanceBody;
import com.Quarelia.MetropolCard.model.UserInfoBody;
import com.Quarelia.MetropolCard.model.UserInfoResponse;
import com.Quarelia.MetropolCard.model.UserPhoneConfirmBody;
import com.Quarelia.MetropolCard.model.UserPhoneRegisterBody;
import com.Quarelia.MetropolCard.model.UserTcinRegisterBody;
import com.Quarelia.MetropolCard.model.UsingInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The card company's mobile API. Every operation is a POST of a JSON body to its own name.
 */
public interface ApiService {

    // session and membership
    @POST("login")
    Call<LoginResponse> login(@Body UsingInfo body);

    /**
     * Answers with the shared BaseResponse, like most operations here that only report an outcome.
     */
    @POST("forgotMyPin")
    Call<BaseResponse> forgotMyPin(@Body ForgotMyPinBody body);

    /**
     * getAgreement has its own response type, while confirmAgreement answers with only a
     * BaseResponse.
     */
    @POST("getAgreement")
    Call<AgreementResponse> getAgreement(@Body AgreementBody body);

    @POST("confirmAgreement")
    Call<BaseResponse> confirmAgreement(@Body AgreementConfirmBody body);

    /**
     * register and userPhoneRegister both parse into RegisterResponse, while registerConfirm and
     * userPhoneConfirm answer with BaseResponse.
     */
    @POST("register")
    Call<RegisterResponse> register(@Body RegisterBody body);

    @POST("registerConfirm")
    Call<BaseResponse> registerConfirm(@Body RegisterConfirmBody body);

    @POST("mobilAppSendMail")
    Call<BaseResponse> mobilAppSendMail(@Body MobilAppSendMailBody body);

    /**
     * This call has no body. Its three values go into the URL as query parameters. The two ints
     * are always sent, while a null version leaves its parameter out.
     */
    @POST("checkVersion")
    Call<CheckVersionResponse> checkVersion(@Query("platform") int platform, @Query("applicationId") int applicationId, @Query("version") String version);

    // user
    @POST("getUserInfo")
    Call<UserInfoResponse> getUserInfo(@Body UserInfoBody body);

    @POST("changeMail")
    Call<BaseResponse> changeMail(@Body ChangeMailBody body);

    /**
     * Parses into its own PinChange type rather than BaseResponse.
     */
    @POST("pinChange")
    Call<PinChange> pinChange(@Body PinChangeBody body);

    @POST("userPhoneRegister")
    Call<RegisterResponse> userPhoneRegister(@Body UserPhoneRegisterBody body);

    @POST("userPhoneConfirm")
    Call<BaseResponse> userPhoneConfirm(@Body UserPhoneConfirmBody body);

    @POST("userTcinRegister")
    Call<BaseResponse> userTcinRegister(@Body UserTcinRegisterBody body);

    /**
     * Sends the same UserInfoBody as getUserInfo, and so do getFoodServices, getProducts and
     * getSuggestions.
     */
    @POST("getNotifications")
    Call<NotificationList> getNotifications(@Body UserInfoBody body);

    // wallets, cards and payments
    @POST("getUserBalance")
    Call<List<UserBalance>> getUserBalance(@Body UserBalanceBody body);

    /**
     * getUserBalance above reads a JSON array straight into a List, while this reply is a single
     * TransactionHistory object.
     */
    @POST("getTransactionHistory")
    Call<TransactionHistory> getTransactionHistory(@Body TransactionHistoryBody body);

    /**
     * getPersonnelWalletList and getCampaignWalletList take and return the same types and differ
     * only in path.
     */
    @POST("getPersonnelWalletList")
    Call<PersonnelWalletListResponse> getPersonnelWalletList(@Body PersonnelWalletListBody body);

    @POST("getCampaignWalletList")
    Call<PersonnelWalletListResponse> getCampaignWalletList(@Body PersonnelWalletListBody body);

    /**
     * Sends a plain BaseRequest, the same body used by getCities, getSectors and getCenterRegions.
     */
    @POST("tokenInquiry")
    Call<TokenInquiryResponse> tokenInquiry(@Body BaseRequest body);

    /**
     * tokenDelete and insertTokenTransaction each have their own body type and both answer with
     * BaseResponse.
     */
    @POST("tokenDelete")
    Call<BaseResponse> tokenDelete(@Body TokenDeleteBody body);

    @POST("insertTokenTransaction")
    Call<BaseResponse> insertTokenTransaction(@Body TokenTransactionInsertBody body);

    /**
     * All eleven values go into the URL as query parameters, with no body. Amount is passed as a
     * string. Retrofit leaves out any string argument that is null, while the int values are
     * always sent.
     */
    @POST("innovSale")
    Call<BaseResponse> innovSale(@Query("TransactionId") String transactionId, @Query("Token") String token,
                                 @Query("BrandId") int brandId, @Query("InstallmentCount") int installmentCount,
                                 @Query("ResultUrl") String resultUrl, @Query("Amount") String amount,
                                 @Query("CurrencyCode") String currencyCode, @Query("TransactionType") String transactionType,
                                 @Query("UserId") String userId, @Query("PointAmount") int pointAmount,
                                 @Query("CampaignId") int campaignId);

    /**
     * A payment with a registered card goes as a JSON body instead, and is still answered by
     * BaseResponse.
     */
    @POST("payWithRegisteredCreditCard")
    Call<BaseResponse> payWithRegisteredCreditCard(@Body PaymentWithRegisteredCreditCardBody body);

    /**
     * validateCard and cardValidationCheckOtp use separate body types, and only validateCard has
     * its own response type.
     */
    @POST("validateCard")
    Call<CardValidationSentOtpResponse> validateCard(@Body CardValidationBody body);

    @POST("cardValidationCheckOtp")
    Call<BaseResponse> cardValidationCheckOtp(@Body CardValidationCheckOtpBody body);

    /**
     * getQrSaleDetail and qrSale each use their own request and response types.
     */
    @POST("getQrSaleDetail")
    Call<QrSaleDetailResponse> getQrSaleDetail(@Body QrSaleDetailBody body);

    @POST("qrSale")
    Call<QrSaleResponse> qrSale(@Body QrSaleBody body);

    @POST("readQrPoint")
    Call<ReadPointResponse> readQrPoint(@Body QrReadPointBody body);

    // campaigns
    @POST("getAnnouncements")
    Call<AnnouncementsResponse> getAnnouncements(@Body GetAnnouncementBody body);

    /**
     * getAnnouncements and getSimilarCampaigns both answer with AnnouncementsResponse, so one
     * parsing path serves both lists.
     */
    @POST("getAnnouncementDetail")
    Call<AnnouncementsDetailResponse> getAnnouncementDetail(@Body GetAnnouncementDetailBody body);

    @POST("getSimilarCampaigns")
    Call<AnnouncementsResponse> getSimilarCampaigns(@Body GetSimilarCampaignBody body);

    /**
     * Answers with its own CodePromotion type.
     */
    @POST("generateCodePromotion")
    Call<CodePromotion> generateCodePromotion(@Body GeneratorCodePromotionBody body);

    @POST("getAnnouncementOptions")
    Call<AnnouncementOptionsResponse> getAnnouncementOptions(@Body GetAnnouncementOptionsBody body);

    // merchants and places
    @POST("getMerchantsByLocation")
    Call<Merchant> getMerchantsByLocation(@Body GetMerchantByLocationBody body);

    /**
     * All three merchant searches answer with Merchant; only their request bodies differ.
     */
    @POST("filterMerchants")
    Call<Merchant> filterMerchants(@Body MobileMapFilterBody body);

    @POST("filterMerchantsByName")
    Call<Merchant> filterMerchantsByName(@Body MobileMapFilterNameBody body);

    @POST("getCities")
    Call<City> getCities(@Body BaseRequest body);

    @POST("getDistricts")
    Call<District> getDistricts(@Body GetDistrictBody body);

    /**
     * DistrictRowSelectedListener builds this body from the activity's city and district ids.
     */
    @POST("getNeighborhoods")
    Call<Neighborhood> getNeighborhoods(@Body GetNeighborhoodsBody body);

    @POST("getShoppingMalls")
    Call<ShoppingMall> getShoppingMalls(@Body GetShoppingMallsBody body);

    /**
     * SectorListCallback picks the sector list out of this Sector reply.
     */
    @POST("getSectors")
    Call<Sector> getSectors(@Body BaseRequest body);

    @POST("getCenterRegions")
    Call<CenterRegionInformationResponse> getCenterRegions(@Body BaseRequest body);

    // suggestions
    @POST("getFoodServices")
    Call<SuggestionFoodserviceListResponse> getFoodServices(@Body UserInfoBody body);

    @POST("getProducts")
    Call<SuggestionProductListResponse> getProducts(@Body UserInfoBody body);

    @POST("sendSuggestion")
    Call<BaseResponse> sendSuggestion(@Body SuggestionCustomerBody body);

    @POST("getSuggestions")
    Call<SuggestionResponse> getSuggestions(@Body UserInfoBody body);

    /**
     * The only suggestion call here with a body type of its own.
     */
    @POST("getSuggestionDetail")
    Call<SuggestionResponseDetailResponse> getSuggestionDetail(@Body SuggestionResponseDetailBody body);
}
