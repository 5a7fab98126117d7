/*
 * Watches the payment code field and, after each edit, enables or disables the send button and
 * gives it the matching background according to the field's length; the callbacks before and
 * during a change do nothing.
 */
package shared.app.core.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.payment.PayWithCodeActivity;

/**
 * Enables the send button, with the enabled background, once the payment code is long enough.
 */
public class CodeTextWatcher implements TextWatcher {

    /** The length of a payment code. */
    public static final int CODE_LENGTH = 6;

    private final Button sendButton;
    private final PayWithCodeActivity activity;
    private final EditText codeEditText;

    public CodeTextWatcher(Button sendButton, PayWithCodeActivity activity, EditText codeEditText) {
        this.sendButton = sendButton;
        this.activity = activity;
        this.codeEditText = codeEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length comes from codeEditText rather than from s, and any length at or above
        // CODE_LENGTH counts as complete: 5 characters leave the button disabled, while 6, or 7 if
        // the field allows it, enable it.
        boolean complete = codeEditText.length() >= CODE_LENGTH;
        sendButton.setEnabled(complete);
        // The background is set on every edit, not only when the state flips, so the drawable
        // always matches the enabled flag.
        sendButton.setBackground(ContextCompat.getDrawable(activity,
                complete ? R.drawable.round_button : R.drawable.round_button_disabled));
    }
}
