/*
 * Sale result that Gson maps from keys such as Balance, TransactionAmount and TerminalDetail into
 * fields exposed by getters. Every numeric field is a boxed Double or Integer, so each getter may
 * return null when its key is missing. Unboxing such a null value throws NullPointerException.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class QrSaleResponse extends BaseResponse {

    /**
     * Money values are Doubles, so binary rounding applies to any arithmetic done on them.
     */
    @SerializedName("Balance")
    private Double balance;

    @SerializedName("BatchNo")
    private Integer batchNo;

    @SerializedName("CardNo")
    private String cardNo;

    /**
     * Here CardOwner is a String, unlike the CardOwner object used in MyCard and PinChange.
     */
    @SerializedName("CardOwner")
    private String cardOwner;

    @SerializedName("ChippinId")
    private Integer chippinId;

    @SerializedName("EntryMode")
    private Integer entryMode;

    @SerializedName("ProductId")
    private Integer productId;

    @SerializedName("ProductName")
    private String productName;

    /**
     * The key is spelled ReferanceNo, and the field and getter keep that spelling to match it.
     */
    @SerializedName("ReferanceNo")
    private String referanceNo;

    @SerializedName("TerminalDetail")
    private TerminalDetail terminalDetail;

    @SerializedName("TransactionAmount")
    private Double transactionAmount;

    @SerializedName("TransactionId")
    private Integer transactionId;

    /**
     * usedBonusValue and usedTranValue are reported separately from transactionAmount; nothing
     * here checks that they add up to it.
     */
    @SerializedName("UsedBonusValue")
    private Double usedBonusValue;

    /**
     * usedMode comes back as an Integer, although the request bodies send it as a String taken
     * from AppConfig.user.
     */
    @SerializedName("UsedMode")
    private Integer usedMode;

    @SerializedName("UsedTranValue")
    private Double usedTranValue;

    /**
     * userNo is likewise an Integer here, but a String in the request bodies.
     */
    @SerializedName("UserNo")
    private Integer userNo;

    @SerializedName("WalletId")
    private Integer walletId;

    @SerializedName("WalletName")
    private String walletName;

    public Double getBalance() {
        return balance;
    }

    public Integer getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardOwner() {
        return cardOwner;
    }

    public Integer getChippinId() {
        return chippinId;
    }

    public Integer getEntryMode() {
        return entryMode;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getReferanceNo() {
        return referanceNo;
    }

    public TerminalDetail getTerminalDetail() {
        return terminalDetail;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Double getUsedBonusValue() {
        return usedBonusValue;
    }

    public Integer getUsedMode() {
        return usedMode;
    }

    public Double getUsedTranValue() {
        return usedTranValue;
    }

    public Integer getUserNo() {
        return userNo;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public String getWalletName() {
        return walletName;
    }
}
