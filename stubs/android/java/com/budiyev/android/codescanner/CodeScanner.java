package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * Stand-in for the code-scanner library's CodeScanner, which no registry serves: it has no camera.
 * The run or test that plays the camera hands it a read code with decode(text); while the preview
 * runs, the text reaches the decode callback as a zxing Result and the preview stops, as in the
 * library's single scan mode, until startPreview is called again.
 */
public class CodeScanner {

    public static final int CAMERA_BACK = -1;

    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
    }

    /**
     * Camera, focus, scan mode and error callback settings are all dropped here; the library
     * applies them, and this stub never reports a camera error.
     */
    public void setCamera(int cameraId) {
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
    }

    public void setScanMode(ScanMode scanMode) {
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /** Plays the camera: a code with this text was read. Ignored while the preview is stopped. */
    public void decode(String text) {
        if (previewActive && decodeCallback != null) {
            previewActive = false;
            decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
    }
}
