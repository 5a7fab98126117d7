package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Huawei Scan Kit's entry point, which no registry serves. It opens the scanning
 * screen for a result; the scanned code comes back under RESULT as an HmsScan.
 */
public class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";

    public static void startScan(Activity activity, int requestCode, Object options) {
        // Options are ignored; Scan Kit configures scanning from them.
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
