package com.Quarelia.MetropolCard.ui.other;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for this screen while src/main/java/.../ui/other/OtherActivity.java is not in the
 * build: only the class, so that the screens that open it compile. The build copies this file only
 * while that source is listed in not-in-build.txt.
 */
public class OtherActivity extends AppCompatActivity {
}
