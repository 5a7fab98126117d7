/*
 * Scans a QR code with the back camera, sends its text to the server as a read-point request, and
 * shows the outcome in a dialog. onCreate wires the back, icon and permission-button views, then
 * calls checkCameraPermission, which either asks for the camera or starts the CodeScanner through
 * startScanner. updateViewVisibility shows the scanner or the permission layout according to
 * cameraPermitted. sendReadPoint receives each decoded code and raises scanInProgress, so later
 * decodes and onResume restarts are skipped while the request runs. onPause frees the camera and
 * onResume restarts the preview; most failures fall back to onBackPressed.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.QrReadPointBody;
import com.budiyev.android.codescanner.CodeScannerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.ScanMode;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;
import app.common.core.util.Loader;
import app.common.core.ui.myaccount.BackClickListener;
import app.common.core.ui.myaccount.CloseClickListener;
import app.common.core.ui.myaccount.DismissListener;
import app.common.core.ui.myaccount.PermissionButtonListener;
import app.common.core.ui.myaccount.ReadPointCallback;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

public class ShuttleUsageActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.scanner_view_shuttle)
    public CodeScannerView scannerView;

    /**
     * Found with findViewById in onCreate rather than through the view binding.
     */
    public LinearLayout cameraPermissionLayout;

    /**
     * Created by startScanner and reused afterwards; null until the camera has been granted once.
     */
    public CodeScanner codeScanner;

    public Loader loader;

    /**
     * Set in sendReadPoint and cleared in onCreate and in the scanner error callback; while it is
     * true, decode results and onResume restarts are skipped.
     */
    public boolean scanInProgress = false;
    public boolean cameraPermitted = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new Loader(this);
        scanInProgress = false;

        setContentView(R.layout.activity_scan_shuttle);

        ButterKnife.bind(this, getWindow().getDecorView());

        cameraPermissionLayout = findViewById(R.id.camera_permission_layout_shuttle);
        Button cameraPermissionButton = findViewById(R.id.camera_permission_button_shuttle);
        ImageView qrBackButton = findViewById(R.id.qrBackButtonShuttle);
        ImageView qrIcon = findViewById(R.id.qrIconShuttle);

        if (qrBackButton != null) {
            qrBackButton.setOnClickListener(new BackClickListener(this));
        }
        if (qrIcon != null) {
            qrIcon.setColorFilter(Color.WHITE);
        }
        if (cameraPermissionButton != null) {
            cameraPermissionButton.setOnClickListener(new PermissionButtonListener(this));
        }

        // Runs after all the views are found, because updateViewVisibility inside it dereferences
        // scannerView and cameraPermissionLayout.
        checkCameraPermission();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without the permission it asks for it under request code 101, which
     * onRequestPermissionsResult answers, and on Android 9 and later it also shows a toast; with
     * the permission it starts the scanner. Either way the visible views are refreshed afterwards,
     * and any exception leaves the screen.
     */
    public final void checkCameraPermission() {
        try {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraPermitted = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Toast.makeText(this, R.string.qr_code_warning_shuttle, Toast.LENGTH_SHORT).show();
                }
            } else {
                cameraPermitted = true;
                startScanner();
            }
            updateViewVisibility();
        } catch (Exception e) {
            onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPause released the scanner, so the preview restarts here, but only once a scanner
        // exists and no read-point request is pending.
        if (codeScanner != null && !scanInProgress) {
            // The permission may have been revoked while paused; re-checking also re-runs
            // startScanner, which reuses the existing CodeScanner and applies its settings again.
            checkCameraPermission();
            updateViewVisibility();
            if (cameraPermitted) {
                codeScanner.startPreview();
            }

        }
    }

    public final void startScanner() {
        try {
            if (codeScanner == null) {
                codeScanner = new CodeScanner(this, scannerView);
            }
            codeScanner.setCamera(CodeScanner.CAMERA_BACK);
            codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
            codeScanner.setAutoFocusEnabled(true);

            // In SINGLE mode the scanner stops after one decode, so tapping the view below calls
            // onResume to start it again.
            codeScanner.setScanMode(ScanMode.SINGLE);
            codeScanner.setDecodeCallback(new DecodeCallback() {
                @Override
                public void onDecoded(final Result result) {
                    // The result goes to the UI thread because sendReadPoint shows the loader and
                    // writes scanInProgress, which the UI-thread handlers also read.
                    ShuttleUsageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Ignore results while a request is still running
                                if (scanInProgress) return;

                                sendReadPoint(ShuttleUsageActivity.this, result.getText());
                            } catch (Exception e) {
                                onBackPressed();
                            }
                        }
                    });
                }
            });

            // On a scanner error the pending flag is cleared and onResume runs, so the preview
            // restarts after a fresh permission check.
            codeScanner.setErrorCallback(error -> runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        scanInProgress = false;
                        ShuttleUsageActivity.this.onResume();
                    } catch (Exception e) {
                        onBackPressed();
                    }
                }
            }));

            scannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShuttleUsageActivity.this.onResume();
                }
            });
            codeScanner.startPreview();
        } catch (Exception e) {
            onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success needs exactly one result, that result granted, and a fresh checkSelfPermission
        // that agrees; only then does the scanner start, and the method returns before the flag
        // below is cleared.
        if (requestCode == 101) {
            // A denied or incomplete result is not asked again: the permission layout stays, and
            // its button asks again.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                updateViewVisibility();
            } else {
                cameraPermitted = true;
                startScanner();
                updateViewVisibility();
                return;
            }
        }
        cameraPermitted = false;
    }

    public final void updateViewVisibility() {
        // INVISIBLE keeps each view's space in the layout; exactly one of the two is visible at
        // any time.
        scannerView.setVisibility(cameraPermitted ? View.VISIBLE : View.INVISIBLE);
        cameraPermissionLayout.setVisibility(!cameraPermitted ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPause() {
        if (codeScanner != null) {
            // Frees the camera while the activity is in the background; onResume starts the
            // preview again.
            codeScanner.releaseResources();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The options menu and the failure paths in this class end here, so leaving the screen is
        // handed to AppConfig.goBack.
        AppConfig.goBack(this);
    }

    /**
     * Raises scanInProgress before the request so the decode callback drops further results;
     * ReadPointCallback receives both the activity and the scanned text mfcPrn.
     */
    public static void sendReadPoint(ShuttleUsageActivity activity, String mfcPrn) {
        try {
            activity.scanInProgress = true;
            activity.loader.show();
            QrReadPointBody body = new QrReadPointBody(mfcPrn);
            ApiClient.getClient().create(ApiService.class).readQrPoint(body).enqueue(new ReadPointCallback(activity, mfcPrn));

        } catch (Exception e) {
            activity.onBackPressed();
        }
    }

    /**
     * Builds a cancelable dialog from the alert layout, hides its button row and picks a success
     * or error icon. The close icon and the status icon both close the dialog through
     * CloseClickListener. The loader is closed only after the dialog is shown.
     */
    public static void showResultDialog(ShuttleUsageActivity activity, String message, boolean isSuccess) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ea_alert);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText(message);

        dialog.setOnDismissListener(new DismissListener(activity, dialog));

        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayoutButtons);
        linearLayout.setVisibility(View.GONE);

        ImageView imageView = dialog.findViewById(R.id.iconImageView);
        if (isSuccess) {
            imageView.setImageResource(R.mipmap.success);
        } else {
            imageView.setImageResource(R.mipmap.error);
        }
        ImageView closeButton = dialog.findViewById(R.id.closeImageView);
        closeButton.setOnClickListener(new CloseClickListener(activity, dialog));
        imageView.setOnClickListener(new CloseClickListener(activity, dialog));

        dialog.show();
        activity.loader.dialog.dismiss();
    }
}
