/*
 * Builds the request body for a customer suggestion: the three user fields are copied from
 * AppConfig when the object is created, and the constructor stores the company, contact and
 * product details as passed.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

import java.util.List;

public class SuggestionCustomerBody extends BaseRequest {
    /**
     * Field initialisers run before the constructor body, so AppConfig's user must already be set;
     * if it is null, creating the body throws NullPointerException, and later changes to the user
     * are not reflected here.
     */
    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();

    private String companyTitle;
    private String companyAddress;
    private String cityId;
    private String districtId;
    private String contactName;
    private String contactSurname;
    private String contactPhone;
    private String contactPosition;
    private String contactEmail;
    private String numberOfEmployees;
    private String foodSystemId;
    private String description;
    /**
     * Holds the caller's list reference, so changes made to that list before sending appear in the
     * body.
     */
    private List<String> productId;


    public SuggestionCustomerBody(String companyTitle, String companyAddress, String cityId, String districtId, String contactName, String contactSurname, String contactPhone, String contactPosition, String contactEmail, String numberOfEmployees, String foodSystemId, String description, List<String> productId) {
        this.companyTitle = companyTitle;
        this.companyAddress = companyAddress;
        this.cityId = cityId;
        this.districtId = districtId;
        this.contactName = contactName;
        this.contactSurname = contactSurname;
        this.contactPhone = contactPhone;
        this.contactPosition = contactPosition;
        this.contactEmail = contactEmail;
        this.numberOfEmployees = numberOfEmployees;
        this.foodSystemId = foodSystemId;
        this.description = description;
        this.productId = productId;
    }
}
