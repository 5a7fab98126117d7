/*
 * Handles each page of merchant results by merging it into the fragment's list, redrawing every
 * marker and advancing the page counter. The fragment's page and loadingNextPage fields are the
 * state shared with its scroll handling. The callback leaves loadingNextPage false when another
 * page may be asked for, and true after an empty page.
 */
package com.Quarelia.MetropolCard.ui.explore;

import com.Quarelia.MetropolCard.model.Merchant;
import com.Quarelia.MetropolCard.model.MerchantDetail;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a page of the merchants that match the filter. The first page moves the camera to its
 * first merchant; each page is added to those shown, and the next scroll to the end of the list
 * asks for the page after it. An empty page is the end: no more pages are asked for.
 */
public class FilteredMerchantsCallback implements Callback<Merchant> {

    private final ExploreFragment fragment;

    public FilteredMerchantsCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Merchant> call, Response<Merchant> response) {
        // A failed reply, or one with no body, changes nothing shown and does not advance page, so
        // the next request asks for the same page again.
        if (!response.isSuccessful() || response.body() == null) {
            fragment.loadingNextPage = false;
            return;
        }
        List<MerchantDetail> list = response.body().getMerchantDetailList();
        // A missing list counts as an empty page, which ends paging below.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (fragment.page == 0) {
            // Only the first page moves the camera, at zoom 13.
            ExploreFragment.moveCameraToFirstMerchant(fragment, list, 13);
        }
        ExploreFragment.addUniqueMerchants(fragment, list);
        // updateMerchantList adds a marker for every merchant, so the map starts empty.
        fragment.map.clear();
        fragment.markers.clear();
        ExploreFragment.updateMerchantList(fragment);
        // Example: page 0 returning 20 merchants leaves page at 1 and loadingNextPage false. A
        // later page returning none still increments page but sets loadingNextPage true.
        fragment.page++;
        fragment.loadingNextPage = list.isEmpty();
    }

    @Override
    public void onFailure(Call<Merchant> call, Throwable t) {
        // The next scroll to the end asks again.
        fragment.loadingNextPage = false;
    }
}
