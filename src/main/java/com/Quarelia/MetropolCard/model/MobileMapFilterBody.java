/*
 * Paged filter request holding city, district, neighborhood and shopping mall ids as strings, a
 * list of sector ids and a page number.
 */
package com.Quarelia.MetropolCard.model;

import java.util.List;

public class MobileMapFilterBody extends BaseRequest {

    private String cityId;

    private String districtId;

    private String neighborhoodId;

    private String shoppingMallId;

    private List<String> sectorIds;

    private int page;

    /**
     * pageSize is fixed at 20 for every request; only page changes between calls.
     */
    private int pageSize = 20;

    public MobileMapFilterBody(String cityId, String districtId, String neighborhoodId, String shoppingMallId, List<String> sectorIds, int page) {
        this.cityId = cityId;
        this.districtId = districtId;
        this.neighborhoodId = neighborhoodId;
        this.shoppingMallId = shoppingMallId;
        this.sectorIds = sectorIds;
        this.page = page;
    }
}
