/*
 * Shows a message in a dialog with an optional icon, no buttons and a close icon, and calls a
 * listener when the dialog goes away. Each factory puts the message in the fragment's arguments.
 */
package com.Quarelia.MetropolCard.ui.custom.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.Quarelia.MetropolCard.R;

/**
 * A message shown as a dialog. Type 1 is plain, 2 a success and 3 an error; the listener is
 * called when the dialog closes.
 */
public class MessageDialog extends DialogFragment {

    public interface Listener {
        void onClose();
    }

    /**
     * Any value other than 2 or 3 hides the icon, not only 1.
     */
    public int type = 1;
    public Listener listener;

    /**
     * The message is kept in the arguments, which getMessage reads back. A dialog built with the
     * constructor alone has no arguments, so requireArguments then throws an
     * IllegalStateException.
     */
    public static MessageDialog newInstance(String message) {
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        dialog.setArguments(arguments);
        return dialog;
    }

    public static MessageDialog newInstance(String message, int type) {
        MessageDialog dialog = newInstance(message);
        dialog.type = type;
        return dialog;
    }

    /**
     * Resolves the resource id with the given context, so the stored message is already text.
     */
    public static MessageDialog newInstance(Context context, int messageId) {
        return newInstance(context.getString(messageId));
    }

    public static MessageDialog newInstance(Context context, int messageId, int type) {
        return newInstance(context.getString(messageId), type);
    }

    public String getMessage() {
        return requireArguments().getString("message");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ea_alert, container, false);
        ((TextView) view.findViewById(R.id.textView)).setText(getMessage());
        ImageView icon = view.findViewById(R.id.iconImageView);
        if (type == 2) {
            icon.setImageResource(R.mipmap.success);
        } else if (type == 3) {
            icon.setImageResource(R.mipmap.error);
        } else {
            icon.setVisibility(View.GONE);
        }
        // The layout's button row is always hidden, which leaves the close icon as the dialog's
        // own way out.
        view.findViewById(R.id.linearLayoutButtons).setVisibility(View.GONE);
        view.findViewById(R.id.closeImageView).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onClose();
        }
    }
}
