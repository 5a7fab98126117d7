package com.Quarelia.MetropolCard.ui.reception;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for this screen while src/main/java/.../ui/reception/EntranceActivity.java is not in the build: only the
 * class, so that the screens that open it compile. The build copies this file only while that
 * source is listed in not-in-build.txt.
 */
public class EntranceActivity extends AppCompatActivity {
}
