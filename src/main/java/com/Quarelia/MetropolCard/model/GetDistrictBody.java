/*
 * Request body holding one city id, set at construction and never changed afterwards.
 */
package com.Quarelia.MetropolCard.model;

public class GetDistrictBody extends BaseRequest {

    private int cityId;

    public GetDistrictBody(int cityId) {

        this.cityId = cityId;

    }
}
