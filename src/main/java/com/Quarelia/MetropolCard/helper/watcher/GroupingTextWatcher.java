/*
 * Rewrites the field after each edit. It strips everything but digits, cuts them to maxDigits, and
 * joins them in the group sizes a subclass returns. It writes the result back only when it differs
 * from the current text.
 */
package com.Quarelia.MetropolCard.helper.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a number as it is typed: only digits, in groups separated by spaces.
 * AppConfig.normalizeNumber takes the spaces out again.
 */
public abstract class GroupingTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxDigits;
    /**
     * True only while this watcher writes its own text back, because setText calls
     * afterTextChanged again.
     */
    private boolean formatting;

    protected GroupingTextWatcher(EditText editText, int maxDigits) {
        this.editText = editText;
        this.maxDigits = maxDigits;
    }

    /** The sizes of the groups for these digits, in order. */
    protected abstract int[] groups(String digits);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > maxDigits) {
            digits = digits.substring(0, maxDigits);
        }
        StringBuilder formatted = new StringBuilder();
        int position = 0;
        // Digits beyond the sum of the groups are dropped, because the loop ends with the groups.
        // With groups 4 and 4, the digits 123456789 become "1234 5678".
        for (int group : groups(digits)) {
            if (position >= digits.length()) {
                break;
            }
            int end = Math.min(digits.length(), position + group);
            // A space goes only between groups, never before the first or after the last.
            if (position > 0) {
                formatted.append(' ');
            }
            formatted.append(digits, position, end);
            position = end;
        }
        // Already formatted text, including empty text, is left alone, and that check also ends
        // the second pass started by setText. After a rewrite the cursor moves to the end, even
        // when the edit was in the middle.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            formatting = false;
        }
    }
}
