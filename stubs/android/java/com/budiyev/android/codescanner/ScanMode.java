package com.budiyev.android.codescanner;

/**
 * Stand-in for the code-scanner library's ScanMode, with the mode the app sets: one code per
 * preview.
 */
public enum ScanMode {
    /**
     * The library also offers CONTINUOUS and PREVIEW modes.
     */
    SINGLE
}
