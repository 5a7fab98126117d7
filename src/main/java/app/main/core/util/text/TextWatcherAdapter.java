/*
 * Supplies phone grouping rules to GroupingTextWatcher, with 11 as the digit limit.
 */
package app.main.core.util.text;

import android.widget.EditText;

import com.Quarelia.MetropolCard.helper.watcher.GroupingTextWatcher;

/**
 * Formats a phone number as it is typed: at most 11 digits, grouped as "0532 123 45 67" (or
 * "532 123 45 67" without the leading zero).
 */
public class TextWatcherAdapter extends GroupingTextWatcher {

    public TextWatcherAdapter(EditText editText) {
        super(editText, 11);
    }

    /**
     * With a leading 0, 05321234567 splits 4-3-2-2; without it, 5321234567 splits 3-3-2-2.
     */
    @Override
    protected int[] groups(String digits) {
        // the area code takes three digits, or four with the leading zero; then 3, 2 and 2
        return new int[]{digits.startsWith("0") ? 4 : 3, 3, 2, 2};
    }
}
