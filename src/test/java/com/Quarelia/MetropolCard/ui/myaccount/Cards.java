/*
 * Helpers shared by the myaccount tests for logging in, accepting the payment terms, fetching
 * saved cards and wallet balances from the server, and reading the message stored for the main
 * screen. Each API call runs synchronously with execute(), so when a helper returns, the server
 * already holds or has reported the state. The checks therefore look at the backend's data, not
 * only at what a screen shows.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.Quarelia.MetropolCard.model.AgreementConfirmBody;
import com.Quarelia.MetropolCard.model.BaseRequest;
import com.Quarelia.MetropolCard.model.CreditCards;
import com.Quarelia.MetropolCard.model.TokenInquiryResponse;
import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.model.UserBalanceBody;
import com.Quarelia.MetropolCard.Screens;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the card and deposit tests set up and read back through the API. */
class Cards {

    static ApiService logIn() {
        // Screens.logIn() runs before the ApiService is taken, so the activity built next starts
        // logged in.
        Screens.logIn();
        return Screens.api();
    }

    /** The user accepts the payment terms (agreement version 5) as the terms screen would. */
    static void acceptPaymentTerms(ApiService api) throws Exception {
        // Uses the same user id and number that SplashActivityTest stores for its session, then 2
        // and 5. DepositMoneyActivityTest expects the terms screen to be opened with typeId 2.
        api.confirmAgreement(new AgreementConfirmBody("1001", "6501000011112222", "1", 2, 5)).execute();
    }

    /** The masked numbers of the user's saved cards, credit cards first, then bank cards. */
    static List<String> savedCards(ApiService api) throws Exception {
        // execute() runs the request on the calling thread, and body() is the parsed response that
        // holds both card lists.
        TokenInquiryResponse cards = api.tokenInquiry(new BaseRequest()).execute().body();
        List<String> numbers = new ArrayList<>();
        for (CreditCards card : cards.getCreditCards()) {
            numbers.add(card.getPanMasked());
        }
        for (CreditCards card : cards.getHalkbankCreditCards()) {
            numbers.add(card.getPanMasked());
        }
        return numbers;
    }

    static double balance(ApiService api, int walletId) throws Exception {
        // Returns the first wallet whose id matches. An unknown id fails the test with an
        // AssertionError instead of returning a default.
        for (UserBalance balance : api.getUserBalance(new UserBalanceBody()).execute().body()) {
            if (balance.getWalletId() == walletId) {
                return balance.getBalance();
            }
        }
        throw new AssertionError("no wallet " + walletId);
    }

    /** The result message stored for the main screen, when that is the next screen opened; else null. */
    static String resultOnMainScreen() {
        // Takes and consumes the next start recorded on the application, so a second call returns
        // null unless another screen was started. The class is matched by its name suffix.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (main == null || !main.getComponent().getClassName().endsWith(".ui.main.MainActivity")) {
            return null;
        }
        return AppConfig.getInstance().getString(RuntimeEnvironment.getApplication(), "refreshAppMessage");
    }
}
