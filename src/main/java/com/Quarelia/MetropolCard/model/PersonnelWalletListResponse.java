/*
 * Response holding the WalletModels list, which is null rather than empty when the key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonnelWalletListResponse extends BaseResponse {

    @SerializedName("WalletModels")
    private List<WalletModels> walletModels = null;

    public List<WalletModels> getWalletModels() {
        return walletModels;
    }
}
