/*
 * Holds one heading and its text, both set once in the constructor and only read back afterwards.
 */
package com.Quarelia.MetropolCard.model;

/**
 * One section of the about-us page: a heading and its text.
 */
public class AboutList {

    private String title;
    private String description;

    public AboutList(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
