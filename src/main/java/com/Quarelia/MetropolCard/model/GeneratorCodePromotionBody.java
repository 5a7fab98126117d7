/*
 * Request body carrying the card number saved in AppConfig under the key "cardNo", read once when
 * the body is built.
 */
package com.Quarelia.MetropolCard.model;

import android.content.Context;

import com.Quarelia.MetropolCard.util.AppConfig;

public class GeneratorCodePromotionBody extends BaseRequest {


    private String cardNo;

    public GeneratorCodePromotionBody(Context context) {
        cardNo = AppConfig.getInstance().getString(context, "cardNo");
    }


}
