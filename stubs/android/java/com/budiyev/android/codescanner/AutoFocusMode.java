package com.budiyev.android.codescanner;

/**
 * Stand-in for the code-scanner library's AutoFocusMode, with the mode the app sets.
 */
public enum AutoFocusMode {
    /**
     * The library also has a CONTINUOUS mode, left out here.
     */
    SAFE
}
