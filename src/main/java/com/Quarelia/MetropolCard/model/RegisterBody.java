/*
 * Carries the registration form to the service: the constructor fills every field once, there are
 * no getters or setters, and each @SerializedName fixes the capitalised JSON key the field is
 * written under, such as Name or TCKN.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterBody extends BaseRequest implements Serializable {

    @SerializedName("Name")
    private String name;
    @SerializedName("Surname")
    private String surname;
    @SerializedName("TCKN")
    private String tckn;
    @SerializedName("MobilePhone")
    private String mobilePhone;
    @SerializedName("Email")
    private String email;
    @SerializedName("Pin")
    private String pin;
    @SerializedName("ReferenceNo")
    private String referenceNo;

    /**
     * Values are stored as given with no checks, so null or empty input reaches the request
     * unchanged.
     */
    public RegisterBody(String name, String surname, String tckn, String mobilePhone, String email, String pin, String referenceNo) {
        this.name = name;
        this.surname = surname;
        this.tckn = tckn;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.pin = pin;
        this.referenceNo = referenceNo;
    }
}
