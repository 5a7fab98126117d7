/*
 * Scans a QR code with the back camera and turns the decoded text into a sale-detail request. When
 * the answer carries a sale, ConfirmQRSaleActivity opens with it; otherwise the server's message
 * appears in a dialog. Camera permission decides which of two views is visible: the scanner when
 * granted, the permission layout with its request button when not. checkCameraPermission,
 * onRequestPermissionsResult and onResume keep the cameraPermissionGranted flag in step, and
 * startScanner creates the one CodeScanner lazily. Caught exceptions in the network, permission
 * and scanner-setup steps leave through onBackPressed.
 */
package com.Quarelia.MetropolCard.ui.payment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.QrSaleDetailBody;
import com.Quarelia.MetropolCard.model.QrSaleDetailResponse;
import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.ScanMode;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;
import app.common.core.util.Loader;
import app.common.core.ui.myaccount.BackClickListener;
import app.common.core.ui.myaccount.PermissionButtonListener;
import app.core.main.ui.payment.SaleDetailCallback;

import retrofit2.Response;

public class ReadQRCodeActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public CodeScanner codeScanner;

    @BindView(R.id.scanner_view)
    public CodeScannerView scannerView;

    public LinearLayout permissionLayout;

    /**
     * Mirrors the latest permission check. updateViewVisibility reads it to pick the visible view,
     * and onResume reads it to decide whether to restart the preview.
     */
    public boolean cameraPermissionGranted = false;

    /**
     * Shown when a sale-detail request starts; showResultDialog dismisses its dialog.
     */
    public Loader loader;

    @Override
    public void onBackPressed() {
        AppConfig.goBack(this);
    }

    /**
     * The decoded QR text arrives as typeCode and the scanner passes "1" as subCode. The request
     * is enqueued asynchronously, and SaleDetailCallback receives the activity and both codes.
     */
    public static void requestSaleDetail(ReadQRCodeActivity activity, String typeCode, String subCode) {
        try {
            activity.loader.show();

            QrSaleDetailBody qrSaleDetailBody = new QrSaleDetailBody(typeCode, subCode);

            ApiClient.getClient()
                    .create(ApiService.class)
                    .getQrSaleDetail(qrSaleDetailBody)
                    .enqueue(new SaleDetailCallback(activity, typeCode, subCode));
        } catch (Exception e) {
            activity.onBackPressed();
        }
    }

    public static void handleSaleDetailResponse(ReadQRCodeActivity activity, Response<QrSaleDetailResponse> response) {
        try {
            // A sale detail takes precedence and opens the confirmation screen with saleType "1".
            // With none but a display message, the message is shown as a failure dialog. With
            // neither, nothing happens here.
            if (response.body().getSaleDetail() != null) {
                Intent intentPay = new Intent(activity.getApplicationContext(), ConfirmQRSaleActivity.class);
                intentPay.putExtra("saleDetail", response.body().getSaleDetail());
                intentPay.putExtra("saleType", "1");
                activity.startActivity(intentPay);


            } else if (response.body().getDisplayMessage() != null) {
                if (activity.getFragmentManager() != null) {
                    activity.showResultDialog( response.body().getDisplayMessage(), false);
                }
            }
        } catch (Exception e) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loader = new Loader(this);

        setContentView(R.layout.activity_scan);

        permissionLayout = findViewById(R.id.camera_permission_layout);

        Button permissionButton = findViewById(R.id.camera_permission_button);

        ImageView backButton = findViewById(R.id.qrBackButton);
        ImageView qrIcon = findViewById(R.id.qrIcon);

        // The back button, QR icon and permission button are optional in the layout; each listener
        // is attached only when its view exists.
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        if (qrIcon != null) {
            qrIcon.setColorFilter(Color.WHITE);
        }
        if (permissionButton != null) {
            permissionButton.setOnClickListener(new PermissionButtonListener(this));
        }

        // Binding must come before checkCameraPermission, because startScanner hands scannerView
        // to CodeScanner and updateViewVisibility reads it.
        ButterKnife.bind(this, getWindow().getDecorView());

        checkCameraPermission();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public final void updateViewVisibility() {
        // INVISIBLE rather than GONE keeps both views' space in the layout while only one of them
        // shows.
        scannerView.setVisibility(cameraPermissionGranted ? View.VISIBLE : View.INVISIBLE);
        permissionLayout.setVisibility(cameraPermissionGranted ? View.INVISIBLE : View.VISIBLE);
    }

    public final void showResultDialog(String resultText, boolean success) {
        Dialog resultDialog = new Dialog(this);
        resultDialog.setCancelable(true);
        resultDialog.setContentView(R.layout.ea_alert);

        ((TextView) resultDialog.findViewById(R.id.textView)).setText(resultText);

        // Closing by back, by the close icon or by the status icon ends in onResume. That rechecks
        // permission and restarts the preview when granted, so scanning can continue after a
        // result.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                onResume();
            }
        });

        // The alert's button row is hidden; the close and status icons serve as the ways to close
        // it.
        resultDialog.findViewById(R.id.linearLayoutButtons).setVisibility(View.GONE);

        ImageView iconImageView = resultDialog.findViewById(R.id.iconImageView);

        if (success) {
            iconImageView.setImageResource(R.mipmap.success);
        } else {
            iconImageView.setImageResource(R.mipmap.error);
        }


        resultDialog.findViewById(R.id.closeImageView)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resultDialog.dismiss();
                        onResume();
                    }
                });

        iconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resultDialog.dismiss();
                onResume();
            }
        });


        resultDialog.show();
        // Closes the loader shown by requestSaleDetail once the result is on screen.
        loader.dialog.dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 is the camera permission request
        if (requestCode == 101) {
            // A grant needs exactly one result, marked granted, plus a fresh checkSelfPermission
            // that agrees. Only then does the scanner start, and the early return skips the reset
            // below.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraPermissionGranted = true;
                startScanner();
                updateViewVisibility();
                return;
            }
            // On denial the permission layout stays, and its button asks again; the flag is
            // cleared below.
            updateViewVisibility();
        }
        // Reached on denial and for every other request code, so the flag is true only after the
        // granted path above.
        cameraPermissionGranted = false;

    }

    @Override
    public void onResume() {
        super.onResume();


        // Before startScanner first succeeds there is no scanner, so nothing more happens here.
        // Afterwards permission is rechecked, which may start the scanner again, and the preview
        // restarts when granted.
        if (codeScanner != null) {
            checkCameraPermission();
            updateViewVisibility();

            if (cameraPermissionGranted) {
                codeScanner.startPreview();
            }
        }
    }

    @Override
    public void onPause() {
        // Releasing the camera on pause pairs with onResume restarting the preview.
        if (codeScanner != null) {
            codeScanner.releaseResources();
        }
        super.onPause();
    }

    /**
     * Without permission, this requests CAMERA with code 101, whose answer arrives in
     * onRequestPermissionsResult; on Android 9 (P) and later a qr_code_warning toast accompanies
     * the request. With permission, it starts the scanner directly. Either way the views are
     * updated to match the flag.
     */
    public final void checkCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraPermissionGranted = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Toast.makeText(this, R.string.qr_code_warning, Toast.LENGTH_SHORT).show();
                }
            } else {
                cameraPermissionGranted = true;
                startScanner();
            }
            updateViewVisibility();
        } catch (Exception e) {
            onBackPressed();
        }
    }

    public final void startScanner() {
        try {
            // One CodeScanner is reused across calls but reconfigured each time.
            if (codeScanner == null) {
                codeScanner = new CodeScanner(this, scannerView);
            }

            codeScanner.setCamera(CodeScanner.CAMERA_BACK);
            codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
            codeScanner.setAutoFocusEnabled(true);
            // SINGLE mode stops after one decoded code, so the next scan needs the preview
            // restarted, which onResume and the view click below do.
            codeScanner.setScanMode(ScanMode.SINGLE);

            // The decode result is moved to the UI thread before requestSaleDetail runs, since
            // that method shows the loader dialog.
            codeScanner.setDecodeCallback(result -> {
                try {
                    runOnUiThread(() -> {
                        try {
                            requestSaleDetail(ReadQRCodeActivity.this, result.getText(), "1");
                        } catch (Exception e) {
                            ReadQRCodeActivity.this.onBackPressed();
                        }
                    });
                } catch (Exception e) {
                    onResume();
                }
            });
            // Camera or decoding errors retry through onResume on the UI thread, and leave the
            // screen if that retry throws.
            codeScanner.setErrorCallback(e -> runOnUiThread(() -> {
                try {
                    onResume();
                } catch (Exception e1) {
                    onBackPressed();
                }
            }));
            // Tapping the scanner view restarts the preview through onResume, letting the user
            // scan again.
            scannerView.setOnClickListener(view -> onResume());

            codeScanner.startPreview();
        } catch (Exception e) {
            onBackPressed();
        }
    }

}
