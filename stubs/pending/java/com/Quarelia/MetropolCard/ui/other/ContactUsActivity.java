package com.Quarelia.MetropolCard.ui.other;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the contact-us screen while src/main/java/.../ui/other/ContactUsActivity.java is
 * not in the build (it waits for the explore area's map): only the class, so that the other menu,
 * which opens it, compiles. The build copies this file only while that source is listed in
 * not-in-build.txt.
 */
public class ContactUsActivity extends AppCompatActivity {
}
