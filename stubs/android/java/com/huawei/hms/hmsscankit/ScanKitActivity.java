package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Huawei Scan Kit's camera screen, which no registry serves. There is no camera
 * here: the screen closes without a result. A run or test that plays the camera hands the result
 * (an HmsScan under ScanUtil.RESULT) to the screen that asked.
 */
public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
