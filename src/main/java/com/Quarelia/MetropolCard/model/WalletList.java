/*
 * Gson-filled wallet entry holding a balance, an id and a name. Any key missing from the JSON
 * stays null.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class WalletList {
    @SerializedName("Balance")
    private Double balance;
    @SerializedName("WalletId")
    private Integer walletId;
    @SerializedName("WalletName")
    private String walletName;

    public Double getBalance() {
        return balance;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public String getWalletName() {
        return walletName;
    }
}
