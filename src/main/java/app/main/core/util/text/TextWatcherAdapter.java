package app.main.core.util.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a phone number as it is typed: at most 11 digits, grouped as "0532 123 45 67" (or
 * "532 123 45 67" without the leading zero). AppConfig.normalizeNumber takes the spaces out again.
 */
public class TextWatcherAdapter implements TextWatcher {

    private static final int MAX_DIGITS = 11;

    private final EditText editText;
    private boolean formatting;

    public TextWatcherAdapter(EditText editText) {
        this.editText = editText;
    }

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
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        // the area code takes three digits, or four with the leading zero; then 3, 2 and 2
        int[] groups = {digits.startsWith("0") ? 4 : 3, 3, 2, 2};
        StringBuilder formatted = new StringBuilder();
        int position = 0;
        for (int group : groups) {
            if (position >= digits.length()) {
                break;
            }
            int end = Math.min(digits.length(), position + group);
            if (position > 0) {
                formatted.append(' ');
            }
            formatted.append(digits, position, end);
            position = end;
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            formatting = false;
        }
    }
}
