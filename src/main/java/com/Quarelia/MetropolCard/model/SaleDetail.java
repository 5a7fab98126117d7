/*
 * Describes one sale as returned by the service: Gson fills the annotated fields, including the
 * nested CardOwner, and the getters return them unchanged. Every numeric and flag field uses a
 * wrapper type, so a key missing from the JSON leaves null rather than 0 or false.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the object held in cardOwner is itself
 * serializable; otherwise writing it throws NotSerializableException.
 */
public class SaleDetail extends BaseResponse implements Serializable {

    @SerializedName("Balance")
    private Double balance;
    @SerializedName("BatchNo")
    private Integer batchNo;
    @SerializedName("CardOwner")
    private CardOwner cardOwner;
    @SerializedName("CurrencyId")
    private Integer currencyId;
    @SerializedName("IsDebitBonus")
    private Boolean isDebitBonus;
    @SerializedName("ProductId")
    private Integer productId;
    @SerializedName("ProductName")
    private String productName;
    /**
     * The key is matched exactly as spelled here; a reply using any other spelling leaves the
     * field null.
     */
    @SerializedName("ReferanceNo")
    private String referanceNo;
    @SerializedName("SaleType")
    private Integer saleType;
    @SerializedName("TransactionAmount")
    private Double transactionAmount;
    @SerializedName("TransactionDateTime")
    private String transactionDateTime;
    @SerializedName("TransactionId")
    private Integer transactionId;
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

    public CardOwner getCardOwner() {
        return cardOwner;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    /**
     * Returns a Boolean; unboxing it into boolean throws NullPointerException when IsDebitBonus
     * was absent.
     */
    public Boolean getDebitBonus() {
        return isDebitBonus;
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

    public Integer getSaleType() {
        return saleType;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public String getWalletName() {
        return walletName;
    }

}
