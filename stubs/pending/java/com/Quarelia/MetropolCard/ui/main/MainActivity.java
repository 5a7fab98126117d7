package com.Quarelia.MetropolCard.ui.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the main screen while src/main/java/.../ui/main/MainActivity.java is not in the
 * build: only the class, so that the screens that open it (ConfirmQRSaleActivity, AddCreditCardActivity) compile. The build
 * copies this file only while that source is listed in not-in-build.txt.
 */
public class MainActivity extends AppCompatActivity {

    public static boolean isActive = false;
}
