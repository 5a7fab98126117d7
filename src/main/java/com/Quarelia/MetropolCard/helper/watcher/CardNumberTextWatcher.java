/*
 * Sets up GroupingTextWatcher for card numbers: the same four groups of four whatever the digits,
 * and a 16-digit cap equal to their total. "12345" shows as "1234 5".
 */
package com.Quarelia.MetropolCard.helper.watcher;

import android.widget.EditText;

/**
 * Formats a card number as it is typed: at most 16 digits, in groups of four
 * ("1234 5678 9012 3456").
 */
public class CardNumberTextWatcher extends GroupingTextWatcher {

    private static final int[] GROUPS = {4, 4, 4, 4};

    public CardNumberTextWatcher(EditText editText) {
        super(editText, 16);
    }

    @Override
    protected int[] groups(String digits) {
        return GROUPS;
    }
}
