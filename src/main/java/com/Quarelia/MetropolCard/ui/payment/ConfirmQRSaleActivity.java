/*
 * Shows a QR sale passed in the launching intent as the serializable saleDetail extra: shop name,
 * formatted transaction time and amount, plus a confirm button handled by
 * ConfirmSaleClickListener. When that extra is absent, the same layout becomes an error screen
 * whose button goes to RetrySaleClickListener instead. Once a sale request returns,
 * showTransactionResult builds a MessageDialog from the response body. When that dialog's listener
 * fires, navigateAfterResult either goes back on failure or returns to MainActivity on success.
 */
package com.Quarelia.MetropolCard.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.QrSaleResponse;
import com.Quarelia.MetropolCard.model.SaleDetail;
import com.Quarelia.MetropolCard.ui.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;
import app.core.main.ui.payment.ConfirmSaleClickListener;
import app.core.main.ui.payment.RetrySaleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Response;

public class ConfirmQRSaleActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.paymentAmountTextView)
    public TextView paymentAmountTextView;

    @BindView(R.id.transactionTimeTextView)
    public TextView transactionTimeTextView;

    @BindView(R.id.shopNameTextView)
    public TextView shopNameTextView;

    @BindView(R.id.confirmButton)
    public TextView confirmButton;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public SaleDetail saleDetail;
    /**
     * Read from the saleType intent extra; it falls back to "2" when the launcher sets none, while
     * ReadQRCodeActivity passes "1".
     */
    public String saleType;

    public boolean resultPending=false;
    @Override
    public void onBackPressed() {
        AppConfig.goBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_qr_sale);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout, since both branches below write to them.
        ButterKnife.bind(this, getWindow().getDecorView());


        saleDetail = (SaleDetail) getIntent().getSerializableExtra("saleDetail");
        saleType = getIntent().getStringExtra("saleType");
        if (saleType == null) {
            saleType = "2";
        }

        // With no sale there is nothing to show, so the shop and time rows and the amount are
        // hidden, with INVISIBLE keeping their space. The amount label then carries an error
        // message and the button becomes a retry action.
        if (saleDetail == null) {
            LinearLayout shopLinearLayout = findViewById(R.id.shopLinearLayout);
            shopLinearLayout.setVisibility(View.INVISIBLE);
            LinearLayout timeLinearLayout = findViewById(R.id.timeLinearLayout);
            timeLinearLayout.setVisibility(View.INVISIBLE);
            TextView paymentAmountTextTextView = findViewById(R.id.paymentAmountTextTextView);
            paymentAmountTextTextView.setText("Ödeme bilgilerinde hata oluştu. Lütfen tekrar deneyiniz.");
            paymentAmountTextView.setVisibility(View.INVISIBLE);

            confirmButton.setText("Tekrar Dene");
            confirmButton.setOnClickListener(new RetrySaleClickListener(this));

        } else {
            shopNameTextView.setText(saleDetail
                    .getProductName());

            // The pattern expects a timestamp with a literal T and milliseconds, and the display
            // format below rewrites it as day.month.year hour.minute. The fixed English locale
            // keeps parsing independent of the device locale.
            SimpleDateFormat transactionDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

            try {
                Date transactionDate = transactionDateFormat
                        .parse(saleDetail
                                .getTransactionDateTime());
                transactionTimeTextView
                        .setText(DateFormat
                                .format("dd.MM.yyyy HH.mm",
                                        transactionDate));
            } catch (ParseException e) {
                // A timestamp that does not match the pattern only leaves the time view with its
                // layout text; the amount and button are still set up below.
                Log.v("Exception",
                        Objects.requireNonNull(e.getLocalizedMessage()));
            }

            // The amount is inserted into the balance_space_tl string resource rather than shown
            // raw.
            paymentAmountTextView.setText(getString(R.string.balance_space_tl, saleDetail
                    .getTransactionAmount()));

            confirmButton.setOnClickListener(new ConfirmSaleClickListener(this));
        }
    }

    /**
     * Static so that a callback object can report a finished sale given only the activity. It
     * expects response.body() to be non-null, reading the id, amount, balance and message from it
     * for the dialog text.
     */
    public static void showTransactionResult(ConfirmQRSaleActivity activity, Response<QrSaleResponse> response) {
        Integer transactionId =response.body().getTransactionId();
        Double transactionAmount =response.body().getTransactionAmount();
        Double balance = response.body().getBalance();
        String displayMessage = response.body().getDisplayMessage();

        if (activity.getFragmentManager() != null) {

            boolean error;

            MessageDialog messageDialog =
                    MessageDialog.newInstance(activity.getString(R.string.transaction_result, transactionId, transactionAmount, balance, displayMessage));


            // The success flag both selects the dialog type and, through the error local captured
            // by the lambda, decides where the user is sent afterwards.
            if (response.body().getSuccess()) {
                error = false;
                messageDialog.type = 2;
            } else {
                error = true;
                messageDialog.type = 3;
            }

           // Navigation is deferred until MessageDialog invokes its listener, rather than
           // happening when the dialog is shown.
           messageDialog.listener = () -> activity.navigateAfterResult(error);
            messageDialog.show(activity.getSupportFragmentManager(), "");

        }
    }

    /**
     * On failure this goes back through AppConfig.goBack. On success it starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which, when MainActivity already sits in the task, finishes the
     * activities above it, including this one.
     */
    public final void navigateAfterResult(boolean error){
        if(error){
            onBackPressed();
        }else{
            Intent intentMain = new Intent(this, MainActivity.class);
            intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentMain);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, leads back through
        // onBackPressed.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
