/*
 * Request body carrying the usrlat and usrlong strings exactly as given, with no parsing or range
 * check.
 */
package com.Quarelia.MetropolCard.model;

public class GetMerchantByLocationBody extends BaseRequest {


    private String usrlat;
    private String usrlong;

    public GetMerchantByLocationBody(String usrlat, String usrlong) {

        this.usrlat = usrlat;
        this.usrlong = usrlong;

    }
}
