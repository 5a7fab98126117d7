/*
 * Payment transaction record mapped by Gson. The amount arrives as a Double but RemainingBalance
 * arrives as a String, so the two can't be combined without parsing.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo extends BaseResponse {

    @SerializedName("MerchantName")
    private String merchantName;
    @SerializedName("MerchantNo")
    private String merchantNo;
    @SerializedName("Product")
    private String product;
    /**
     * Kept as text; no number parsing happens here.
     */
    @SerializedName("RemainingBalance")
    private String remainingBalance;
    @SerializedName("TerminalNo")
    private String terminalNo;
    /**
     * tranDateTime stays an unparsed string.
     */
    @SerializedName("TranDateTime")
    private String tranDateTime;
    @SerializedName("TranId")
    private Integer tranId;
    /**
     * The JSON key Tran_typeid, underscore included, maps to the field tranTypeid.
     */
    @SerializedName("Tran_typeid")
    private Integer tranTypeid;
    /**
     * A boxed Double, so it is null when missing. Sums follow binary floating point, so 0.1 plus
     * 0.2 gives 0.30000000000000004.
     */
    @SerializedName("TransactionAmount")
    private Double transactionAmount;
    @SerializedName("TransactionInfo")
    private String transactionInfo;
    @SerializedName("WalletId")
    private Integer walletId;
    @SerializedName("WalletName")
    private String walletName;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getProduct() {
        return product;
    }

    public String getRemainingBalance() {
        return remainingBalance;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getTranDateTime() {
        return tranDateTime;
    }

    public Integer getTranId() {
        return tranId;
    }

    public Integer getTranTypeid() {
        return tranTypeid;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionInfo() {
        return transactionInfo;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public String getWalletName() {
        return walletName;
    }
}
