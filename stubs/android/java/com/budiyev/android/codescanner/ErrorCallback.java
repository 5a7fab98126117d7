package com.budiyev.android.codescanner;

/**
 * Stand-in for the code-scanner library's ErrorCallback: told when the camera fails.
 */
public interface ErrorCallback {

    void onError(Throwable thrown);
}
