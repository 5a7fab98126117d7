/*
 * Request body with a city id and a district id.
 */
package com.Quarelia.MetropolCard.model;

public class GetNeighborhoodsBody extends BaseRequest {


    private int districtId;
    private int cityId;


    /**
     * The constructor takes cityId first and districtId second, the reverse of the field order.
     */
    public GetNeighborhoodsBody(int cityId, int districtId) {
        this.cityId = cityId;
        this.districtId = districtId;
    }
}
