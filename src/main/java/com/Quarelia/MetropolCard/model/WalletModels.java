/*
 * Wallet model that can be built locally from a name alone or filled by Gson.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class WalletModels {
    @SerializedName("WalletId")
    private Integer walletId;
    @SerializedName("WalletName")
    private String walletName;

    /**
     * Only the name is set, so walletId stays null for instances made this way.
     */
    public WalletModels(String walletName) {
        this.walletName = walletName;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public String getWalletName() {
        return walletName;
    }
}
