/*
 * Closes the payment menu given at construction, then starts the scan kit's scanner from the main
 * activity.
 */
package app.core.base.ui.main;

import android.app.Dialog;
import android.view.View;

import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.huawei.hms.hmsscankit.ScanUtil;

/**
 * "Pay by QR": opens the code scanner; its result comes back to MainActivity under request code 2.
 */
public class PayWithQrClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Dialog paymentMenu;

    public PayWithQrClickListener(MainActivity activity, Dialog paymentMenu) {
        this.activity = activity;
        this.paymentMenu = paymentMenu;
    }

    @Override
    public void onClick(View view) {
        paymentMenu.dismiss();
        // The null passes no scan options. The scan's outcome is delivered to the activity passed
        // here, not to this listener.
        ScanUtil.startScan(activity, 2, null);
    }
}
