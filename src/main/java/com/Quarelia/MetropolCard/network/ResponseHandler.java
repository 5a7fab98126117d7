/*
 * Shows at most one retry dialog per instance, on the main thread, right after the current
 * main-thread task finishes.
 */
package com.Quarelia.MetropolCard.network;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.R;

/**
 * Handles a reply that failed or came back empty: once the caller has set the retry action, the
 * screen it belongs to shows an error that offers to try again.
 */
public class ResponseHandler {

    /** A request that can be sent again, with the screen that sent it. */
    public interface Retry extends Runnable {
        FragmentActivity getActivity();
    }

    /**
     * Must be set before the posted showError runs. When the handler is built on the main thread,
     * that means within the same task, or no dialog appears.
     */
    public Retry retryAction;

    private final Application application;

    public ResponseHandler(Application application) {
        this.application = application;
        // Posted rather than called, so the caller can still set retryAction after the constructor
        // returns.
        new Handler(Looper.getMainLooper()).post(this::showError);
    }

    private void showError() {
        // No dialog is shown without a retry action, or once its screen is finishing.
        if (retryAction == null || retryAction.getActivity().isFinishing()) {
            return;
        }
        // The dialog takes the screen as its context, while the message comes from the
        // application. Try again reruns the same action, and Cancel only closes the dialog.
        new AlertDialog.Builder(retryAction.getActivity())
                .setMessage(application.getString(R.string.request_failed))
                .setPositiveButton(R.string.try_again, (dialog, which) -> retryAction.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
