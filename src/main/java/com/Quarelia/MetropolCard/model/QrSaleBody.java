/*
 * Sale request wrapping a SaleDetail together with the UsingInfo taken from AppConfig when the
 * body is built.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class QrSaleBody extends BaseRequest {

    private SaleDetail saleDetail;

    public QrSaleBody(SaleDetail saleDetail) {
        this.saleDetail = saleDetail;
    }

    private UsingInfo usingInfo = AppConfig.getInstance().getUsingInfo();
}
