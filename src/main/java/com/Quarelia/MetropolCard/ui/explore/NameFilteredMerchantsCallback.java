/*
 * Adds nothing to FilteredMerchantsCallback, so a reply to a name search is handled exactly like a
 * reply to a filter.
 */
package com.Quarelia.MetropolCard.ui.explore;

/**
 * Shows a page of the merchants whose name matches the search, the same way as the filter's.
 */
public class NameFilteredMerchantsCallback extends FilteredMerchantsCallback {

    public NameFilteredMerchantsCallback(ExploreFragment fragment) {
        super(fragment);
    }
}
