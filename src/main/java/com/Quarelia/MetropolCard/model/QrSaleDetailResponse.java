/*
 * Response pairing a SaleDetail and a TerminalDetail, both mapped by Gson; either one is null if
 * its key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class QrSaleDetailResponse extends BaseResponse {

    @SerializedName("SaleDetail")
    private SaleDetail saleDetail;

    @SerializedName("TerminalDetail")
    private TerminalDetail terminalDetail;

    public SaleDetail getSaleDetail() {
        return saleDetail;
    }

    public TerminalDetail getTerminalDetail() {
        return terminalDetail;
    }
}
