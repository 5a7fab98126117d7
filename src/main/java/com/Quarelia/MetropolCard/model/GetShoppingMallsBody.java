/*
 * Request body holding city, district and neighborhood ids, all set together by the constructor.
 */
package com.Quarelia.MetropolCard.model;

public class GetShoppingMallsBody extends BaseRequest {


    private int districtId;
    private int cityId;
    private int neighborhoodId;

    /**
     * The arguments go city, district, neighborhood, which differs from the field order; swapping
     * them sends the wrong ids without any error.
     */
    public GetShoppingMallsBody(int cityId, int districtId, int neighborhoodId) {

        this.cityId = cityId;
        this.districtId = districtId;
        this.neighborhoodId = neighborhoodId;

    }
}
