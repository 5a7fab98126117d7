/*
 * Request body holding only a card number, fixed at construction.
 */
package com.Quarelia.MetropolCard.model;

public class UserDetailBody extends BaseRequest {
    private String cardNo;

    public UserDetailBody(String cardNo) {
        this.cardNo = cardNo;
    }
}
