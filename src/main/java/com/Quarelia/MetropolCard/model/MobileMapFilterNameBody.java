/*
 * Paged name search request carrying a merchant name and a page number, with the page size fixed
 * at 20.
 */
package com.Quarelia.MetropolCard.model;

public class MobileMapFilterNameBody extends BaseRequest{

    private String merchantName;

    private int page;

    private int pageSize = 20;

    public MobileMapFilterNameBody(String merchantName, int page) {
        this.merchantName = merchantName;
        this.page = page;
    }
}
