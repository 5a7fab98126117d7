/*
 * Plain pair of int values, image and stringId, set once in the constructor and read back through
 * getters; Gson does not map it.
 */
package com.Quarelia.MetropolCard.model;

public class MyAccountOption {

    private int image;

    private int stringId;

    public MyAccountOption(int image, int stringId) {
        this.image = image;
        this.stringId = stringId;
    }

    public int getImage() {
        return image;
    }

    public int getStringId() {
        return stringId;
    }
}
