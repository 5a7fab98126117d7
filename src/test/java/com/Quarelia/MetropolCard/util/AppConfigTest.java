/*
 * Checks AppConfig's helpers with real Android text widgets. The card and phone text watchers
 * insert grouping spaces, and normalizeNumber strips them again. It also checks the email test,
 * and logout, which ends the session and clears the remembered login but keeps the tutorial flag.
 */
package com.Quarelia.MetropolCard.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.Quarelia.MetropolCard.helper.watcher.CardNumberTextWatcher;
import com.Quarelia.MetropolCard.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.core.util.text.TextWatcherAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    private final AppConfig config = AppConfig.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedNumbersAreFormattedAndNormalizedBack() {
        EditText card = new EditText(context);
        card.addTextChangedListener(new CardNumberTextWatcher(card));
        // Twenty digits are typed; the watcher keeps the first sixteen and groups them in fours.
        card.setText("65010000111122229999");
        assertEquals("6501 0000 1111 2222", card.getText().toString());
        assertEquals("6501000011112222", config.normalizeNumber(card.getText().toString()));

        EditText phone = new EditText(context);
        phone.addTextChangedListener(new TextWatcherAdapter(phone));
        // With a leading 0 the eleven digits group 4-3-2-2; without it, the ten digits group
        // 3-3-2-2.
        phone.setText("05321234567");
        assertEquals("0532 123 45 67", phone.getText().toString());
        phone.setText("5321234567");
        assertEquals("532 123 45 67", phone.getText().toString());
        assertEquals("5321234567", config.normalizeNumber(phone.getText().toString()));
        // Spaces and the dash are both stripped, so a string of only those normalizes to empty.
        assertEquals("", config.normalizeNumber(" - "));
    }

    @Test
    public void emailCheck() {
        assertTrue(config.isValidEmail("ayse.yilmaz@example.com"));
        // A domain without a dot is rejected, and so is a space in the local part.
        assertFalse(config.isValidEmail("ayse.yilmaz@example"));
        assertFalse(config.isValidEmail("ayse yilmaz@example.com"));
    }

    @Test
    public void logoutEndsTheSessionAndForgetsTheRememberedLogin() {
        config.user = new User("token", "1001", "6501000011112222", "1234", "1");
        config.setString(context, "userId", "1001");
        config.setBoolean(context, "remindMeChecked", true);
        config.setBoolean(context, "tutorialShowed", true);
        // Setting user is enough for isLoggedIn to report a session.
        assertTrue(config.isLoggedIn());

        config.logout(context);

        assertFalse(config.isLoggedIn());
        // Logout removes userId and resets remindMeChecked, but tutorialShowed keeps its true
        // value.
        assertNull(config.getString(context, "userId"));
        assertFalse(config.getBoolean(context, "remindMeChecked", false));
        assertTrue(config.getBoolean(context, "tutorialShowed", false));
    }
}
