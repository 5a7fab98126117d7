/*
 * Holds a contract page's title as a string resource id, to be turned into text with getString,
 * and the address string the page opens. Both are fixed at construction.
 */
package com.Quarelia.MetropolCard.model;

import androidx.annotation.StringRes;

/**
 * A contract page: its title as a string resource and the address it opens.
 */
public class Contract {

    @StringRes
    private int title;
    private String url;

    public Contract(@StringRes int title, String url) {
        this.title = title;
        this.url = url;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
