/*
 * Returns to ReadQRCodeActivity and finishes this confirmation screen.
 */
package app.core.main.ui.payment;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.ui.payment.ConfirmQRSaleActivity;
import com.Quarelia.MetropolCard.ui.payment.ReadQRCodeActivity;

/**
 * "Try again" on a sale that came without its detail: back to the scanner (the one below, if the
 * scan was made there) to read the code again.
 */
public class RetrySaleClickListener implements View.OnClickListener {

    private final ConfirmQRSaleActivity activity;

    public RetrySaleClickListener(ConfirmQRSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ReadQRCodeActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a scanner already in the task's back stack is reused: the
        // screens above it are removed and it receives the intent. If there is none, a new scanner
        // starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // finish also removes this screen in the case where no scanner sat below it.
        activity.finish();
    }
}
