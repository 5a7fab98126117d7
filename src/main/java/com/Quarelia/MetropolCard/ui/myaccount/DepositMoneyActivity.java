/*
 * Collects a deposit into one of the user's wallets from a chosen credit card and a typed amount.
 * onCreate queues the wallet list request. onWalletListResponse, once it has wallets, queues the
 * saved-card inquiry, and onTokenInquiryResponse takes a reply of that type into the card list.
 * Each list keeps a prompt at index 0, and the card list keeps a new-card entry at index 1, so the
 * selected indices carry the choice state. submitDeposit validates the form, then either inserts a
 * token transaction for a new card or asks the user to confirm a saved-card payment. The reply
 * handlers dismiss the shared Loader and may open the terms screen, whose acceptance resubmits
 * through onActivityResult.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.CampaignOptionModel;
import com.Quarelia.MetropolCard.model.CreditCards;
import com.Quarelia.MetropolCard.model.PaymentWithRegisteredCreditCardBody;
import com.Quarelia.MetropolCard.model.PersonnelWalletListBody;
import com.Quarelia.MetropolCard.model.PersonnelWalletListResponse;
import com.Quarelia.MetropolCard.model.TokenInquiryResponse;
import com.Quarelia.MetropolCard.model.TokenTransactionInsertBody;
import com.Quarelia.MetropolCard.model.WalletModels;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import app.main.core.ui.account.CampaignWalletListCallback;
import app.main.core.ui.account.CardPickerClickListener;
import app.main.core.ui.account.DepositCancelClickListener;
import app.main.core.ui.account.DepositConfirmClickListener;
import app.main.core.ui.account.InnovSaleCallback;
import app.main.core.ui.account.RegisteredCardPaymentCallback;
import app.main.core.ui.account.TokenInquiryCallback;
import app.main.core.ui.account.TokenTransactionInsertCallback;
import app.main.core.ui.account.WalletListCallback;
import app.main.core.ui.account.WalletPickerClickListener;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;
import app.common.core.util.Loader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Response;

public class DepositMoneyActivity extends AppCompatActivity
        implements View.OnClickListener {

    @BindView(R.id.walletPickerLinearLayout)
    public LinearLayout walletPickerLinearLayout;
    @BindView(R.id.chooseWalletTextView)
    public TextView chooseWalletTextView;
    @BindView(R.id.arrowImageView)
    public ImageView arrowImageView;
    @BindView(R.id.cardPickerLinearLayout)
    public LinearLayout cardPickerLinearLayout;
    @BindView(R.id.chooseCardTextView)
    public TextView chooseCardTextView;
    @BindView(R.id.descriptionTextView)
    public TextView descriptionTextView;
    @BindView(R.id.descriptionTextTextView)
    public TextView descriptionTextTextView;
    @BindView(R.id.amountEditText)
    public EditText amountEditText;
    @BindView(R.id.depositCardView)
    public CardView depositCardView;

    /**
     * Card choices shown by the picker: index 0 is the choose-card prompt, index 1 is the new-card
     * entry, and saved cards, once loaded, start at index 2. submitDeposit reads index 1 as a
     * payment with a new card.
     */
    public List<CreditCards> creditCards;
    /**
     * Wallet choices with the choose-wallet prompt kept at index 0, so a selectedWalletIndex of 0
     * means no wallet has been chosen.
     */
    public List<WalletModels> wallets;

    /**
     * Wallet id fixed by a campaign; -1 means none, and onWalletListResponse then keeps its
     * default of the first real wallet.
     */
    public int preselectedWalletId = -1;
    /**
     * Positions in wallets and creditCards, starting on the prompts; the picker dialogs use them
     * as their start value, and submitDeposit rejects any value below 1.
     */
    public int selectedWalletIndex = 0, selectedCardIndex = 0;
    public Loader progress;

    public ApiService apiService;

    /**
     * Campaign passed in the launching Intent under campaignOptionModel; null for a plain deposit.
     * When present, it switches the wallet list request, the card preselection and the result URL.
     */
    public CampaignOptionModel campaignOption;

    public boolean isCampaign = false;
    /**
     * Campaign ids as strings, set only when a campaign option was passed; otherwise they stay
     * null and are sent as null in the deposit request bodies.
     */
    public String campaignOptionId, announcementId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deposit_money);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.drawer_deposit);
        }

        // Binding runs before any @BindView field is used below; ButterKnife finds
        // DepositMoneyActivity_ViewBinding by its name and runs its constructor against the decor
        // view.
        ButterKnife.bind(this, getWindow().getDecorView());

        // getSerializableExtra returns null when the Intent carries no campaign, which makes this
        // a plain deposit.
        campaignOption = (CampaignOptionModel) getIntent().getSerializableExtra("campaignOptionModel");

        // Get apiService
        apiService = ApiClient.getClient().create(ApiService.class);
        progress = new Loader(this);

        wallets = new ArrayList<>();
        // Starting with only the prompt gives the wallet label and picker something to show before
        // the list arrives.
        wallets.add(0, new WalletModels(getString(R.string.please_choose_wallet)));

        // selectedWalletIndex is still 0 here, so this shows the prompt in gray.
        updateWalletText();

        creditCards = new ArrayList<>();
        // The card list likewise starts with the prompt and the new-card entry, so a user with no
        // saved cards can still choose a new card.
        creditCards.add(new CreditCards(0, getString(R.string.please_choose_credit_card)));
        creditCards.add(new CreditCards(0, getString(R.string.new_credit_card)));

        walletPickerLinearLayout.setOnClickListener(this);
        cardPickerLinearLayout.setOnClickListener(this);
        depositCardView.setOnClickListener(this);

        // Campaign deposits load their wallets through a separate request; both requests are
        // queued with a callback that holds this activity.
        if (campaignOption != null){
            // Get wallets and credit cards
            ApiClient.getClient().create(ApiService.class).getCampaignWalletList(new PersonnelWalletListBody()).enqueue(new CampaignWalletListCallback(this));
        }
        else {
            // Get wallets and credit cards
            ApiClient.getClient().create(ApiService.class).getPersonnelWalletList(new PersonnelWalletListBody()).enqueue(new WalletListCallback(this));
        }

        // This setup runs after the request is queued. Retrofit delivers enqueue callbacks on the
        // Android main thread, so the preselected wallet id and the disabled picker are in place
        // before any reply is handled.
        if (campaignOption != null){

            announcementId = Integer.toString(campaignOption.getAnnouncementId());
            campaignOptionId = Integer.toString(campaignOption.getCampaignOptionId());

            isCampaign = true;

            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextTextView.setVisibility(View.VISIBLE);
            descriptionTextTextView.setText(campaignOption.getDescription());

            // getIsFixedAmount is a nullable Boolean; when it is null, neither the fixed amount
            // nor the wallet preselection below is applied.
            if (campaignOption.getIsFixedAmount() != null){
                if (campaignOption.getIsFixedAmount() && campaignOption.getAmount() != null) {
                    amountEditText.setEnabled(false);
                    amountEditText.setTextColor(getResources().getColor(R.color.grayColor));
                    amountEditText.setBackground(getResources().getDrawable(R.drawable.edittext_bordered_disabled));
                    // Locale.ENGLISH forces a dot separator, so an amount of 25 shows as 25.00,
                    // the format submitDeposit parses and sends.
                    amountEditText.setText(String.format(Locale.ENGLISH,"%.2f", campaignOption.getAmount()));
                }

                if (campaignOption.getWalletId() != null){
                    preselectedWalletId = campaignOption.getWalletId();
                    // A disabled wallet picker also makes updateWalletText keep the label and
                    // arrow gray.
                    walletPickerLinearLayout.setEnabled(false);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is handled as Back, which covers the Up arrow enabled in onCreate.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.walletPickerLinearLayout:

                // A new picker dialog is built on each tap, so it always lists the current
                // contents of wallets.
                final Dialog walletDialog = new Dialog(this);
                walletDialog.setContentView(R.layout.picker_dialog);

                TextView walletPickerTV = walletDialog.findViewById(R.id.textView);
                NumberPicker walletPicker = walletDialog.findViewById(R.id.numberPicker);

                String[] walletValues = new String[wallets.size()];
                for (int i = 0; i < wallets.size(); i++)
                    walletValues[i] = wallets.get(i).getWalletName();

                walletPicker.setMinValue(0);
                // wallets always holds at least the prompt, so the maximum is never below 0.
                walletPicker.setMaxValue(walletValues.length - 1);
                walletPicker.setDisplayedValues(walletValues);
                walletPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                walletPicker.setWrapSelectorWheel(false);

                // The last choice is restored only if it still fits, since the list may have been
                // replaced after it was set.
                if (wallets.size() > selectedWalletIndex)
                    walletPicker.setValue(selectedWalletIndex);

                // The dialog's text view gets a listener that holds this activity, the picker and
                // the dialog.
                walletPickerTV.setOnClickListener(new WalletPickerClickListener(this, walletPicker, walletDialog));
                walletDialog.show();
                break;
            case R.id.cardPickerLinearLayout:
                final Dialog cardDialog = new Dialog(this);
                cardDialog.setContentView(R.layout.picker_dialog);

                TextView cardPickerTV = cardDialog.findViewById(R.id.textView);
                NumberPicker cardPicker = cardDialog.findViewById(R.id.numberPicker);

                String[] cardValues = new String[creditCards.size()];
                for (int i = 0; i < creditCards.size(); i++)
                    cardValues[i] = creditCards.get(i).getPanMasked();

                cardPicker.setMinValue(0);
                // creditCards always holds at least the prompt and the new-card entry, so the
                // maximum is at least 1.
                cardPicker.setMaxValue(cardValues.length - 1);
                cardPicker.setDisplayedValues(cardValues);
                cardPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                cardPicker.setWrapSelectorWheel(false);

                if (creditCards.size() > selectedCardIndex)
                    cardPicker.setValue(selectedCardIndex);

                cardPickerTV.setOnClickListener(new CardPickerClickListener(this, cardPicker, cardDialog));
                cardDialog.show();
                break;
            case R.id.depositCardView:

                submitDeposit();
                break;
        }
    }

    /**
     * Shows the selected wallet's name. It uses the normal text color only when a real wallet is
     * chosen and the picker is enabled; on the prompt or a campaign-fixed wallet, the label and
     * the arrow are tinted gray.
     */
    public void updateWalletText() {
        chooseWalletTextView.setText(wallets.get(selectedWalletIndex).getWalletName());
        if (selectedWalletIndex > 0 && walletPickerLinearLayout.isEnabled())
            chooseWalletTextView.setTextColor(getResources().getColor(R.color.textColor));
        else {
            chooseWalletTextView.setTextColor(getResources().getColor(R.color.grayColor));
            arrowImageView.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.grayColor));
        }
    }

    /**
     * Shows the selected card's masked PAN: gray for the prompt at index 0, and the normal color
     * for the new-card entry or a saved card.
     */
    public void updateCardText() {
        chooseCardTextView.setText(creditCards.get(selectedCardIndex).getPanMasked());
        if (selectedCardIndex > 0)
            chooseCardTextView.setTextColor(getResources().getColor(R.color.textColor));
        else
            chooseCardTextView.setTextColor(getResources().getColor(R.color.grayColor));
    }

    /**
     * Handles the wallet list reply. A missing or empty list leaves the prompt-only list in place,
     * and no card inquiry is made. Otherwise the first real wallet is chosen by default.
     */
    public void onWalletListResponse(Response<PersonnelWalletListResponse> response) {
        if (response.body() != null && response.body().getWalletModels() != null && response.body().getWalletModels().size() > 0) {
            WalletModels w;

            wallets = response.body().getWalletModels();
            // The list from the response body is modified in place; the server's first wallet
            // moves to index 1.
            wallets.add(0, new WalletModels(getString(R.string.please_choose_wallet)));

            selectedWalletIndex = 1;
            updateWalletText();

            if (preselectedWalletId != -1) {

                // For a campaign wallet, this searches for its id. Wallets with a null id, such as
                // the prompt, are skipped, and when nothing matches, the default of index 1 stays.
                for (int i = 0; i < wallets.size(); i++) {
                    w = wallets.get(i);
                    if (w.getWalletId() != null && w.getWalletId() == preselectedWalletId) {
                        selectedWalletIndex = i;
                        updateWalletText();
                        break;
                    }
                }
            }

            // get the saved credit cards
            ApiClient.getClient().create(ApiService.class).tokenInquiry(AppConfig.getInstance().getTokenInquiryBody()).enqueue(new TokenInquiryCallback(this));
        }
    }

    /**
     * Handles the saved-card reply. With at least one card, the list is replaced and the two fixed
     * entries are put in front, so saved cards start at index 2. With none, the list built in
     * onCreate stays.
     */
    public void onTokenInquiryResponse(Response<TokenInquiryResponse> response) {
        if (response.body() != null && response.body().getCreditCards() != null && response.body().getCreditCards().size() > 0) {

            creditCards = response.body().getCreditCards();
            creditCards.add(0, new CreditCards(0, getString(R.string.please_choose_credit_card)));
            creditCards.add(1, new CreditCards(0, getString(R.string.new_credit_card)));
        }

        // For a campaign, preselect the first saved credit card
        if (campaignOption != null && creditCards.size() > 2){
            // size > 2 holds only when at least one saved card follows the two fixed entries, so
            // index 2 is never the new-card entry.
            selectedCardIndex = 2;
            updateCardText();
        }
    }

    /**
     * Validates the form and starts one of two payment paths. A comma is accepted as the decimal
     * separator: 12,5 becomes 12.5 and is sent as 12.50. The checks run in the order wallet, card,
     * amount, so only the first missing item is reported.
     */
    public void submitDeposit() {

        String amountString = amountEditText.getText().toString();
        amountString = amountString.replace(",", ".");

        if (amountString.isEmpty()) {
            MessageDialog.newInstance(getApplicationContext(), R.string.please_fill_all_fields).show(getSupportFragmentManager(), "");
            return;
        }

        Float amount;
        try {
            amount = Float.valueOf(amountString);
        } catch (NumberFormatException e) {
            // a separator left in or alone, as in "1.234,56" or ","
            MessageDialog.newInstance(getApplicationContext(), R.string.please_fill_all_fields).show(getSupportFragmentManager(), "");
            return;
        }
        // Rounds to two decimals with a dot. For example, 0,004 parses to 0.004 and formats as
        // 0.00, and it is then rejected by the 0.01 check below, which tests the unrounded float.
        amountString = String.format(Locale.ENGLISH, "%.2f", amount);

        // Index 0 of either list is the prompt, so a value below 1 means nothing was chosen.
        if (selectedWalletIndex < 1)
            MessageDialog.newInstance(getApplicationContext(), R.string.please_choose_wallet).show(getSupportFragmentManager(), "");

        else if (selectedCardIndex < 1)
            MessageDialog.newInstance(getApplicationContext(), R.string.please_choose_credit_card).show(getSupportFragmentManager(), "");

        else if (amount < 0.01)
            MessageDialog.newInstance(getApplicationContext(), R.string.please_fill_all_fields).show(getSupportFragmentManager(), "");

        else if (selectedCardIndex == 1) {

            // Writing the normalized amount back keeps the field in sync, so a resubmit from
            // onActivityResult parses the same value.
            amountEditText.setText(amountString);

            final String walletIdStr = String.valueOf(wallets.get(selectedWalletIndex).getWalletId());

            // The Loader stays shown until a reply handler dismisses its dialog.
            progress.show();

            // A random UUID with its dashes removed, 32 hex characters, identifies this
            // transaction; the same id is passed to the callback with the amount and wallet id.
            final String transactionId = UUID.randomUUID().toString().replaceAll("-", "");

            ApiClient.getClient().create(ApiService.class).insertTokenTransaction(new TokenTransactionInsertBody(transactionId, 2, amountString, walletIdStr, announcementId, campaignOptionId, isCampaign)).enqueue(new TokenTransactionInsertCallback(this, transactionId, amountString, walletIdStr));

        } else {

            amountEditText.setText(amountString);

            // Both ids are read now, so the confirm listener gets the choice made at submit time
            // even if the pickers change later.
            final String cardIdStr = String.valueOf(creditCards.get(selectedCardIndex).getCardId());
            final String walletIdStr = String.valueOf(wallets.get(selectedWalletIndex).getWalletId());

            // creating pop up alert for permission to take payment
            AlertDialog.Builder builder = new AlertDialog.Builder(DepositMoneyActivity.this)
                    .setTitle(getString(R.string.withdrawal_from_your_credit_card, amountString))
                    .setMessage(getText(R.string.do_you_approve_this_transaction));

            builder.setPositiveButton(getText(R.string.yes), new DepositConfirmClickListener(this, amountString, cardIdStr, walletIdStr));
            builder.setNegativeButton(getText(R.string.no), new DepositCancelClickListener(this));

            // Get the AlertDialog from create()
            AlertDialog dialog = builder.create();
            // show must come first: AlertDialog creates its buttons only when it is shown, so
            // getButton returns null before that.
            dialog.show();

            // keep the button labels in their own case
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one the reply handlers use for the terms screen. On acceptance,
        // the deposit is resubmitted with the current selections and the amount still in the
        // field.
        if (requestCode == 1 && resultCode == RESULT_OK)
            submitDeposit();
    }

    /**
     * Handles a reply that carries the transaction id, amount and wallet id. When the error and
     * warning codes are both 0, it builds the result URL and sends the innovSale request. The
     * Loader is dismissed first and shown again only for that follow-up request.
     */
    public void onInnovSaleResponse(Response<BaseResponse> response, final String transactionId, final String amount, final String walletId) {
        progress.dialog.dismiss();

        // A missing body or error code ends the flow without a message, with the Loader already
        // dismissed.
        if (response.body() == null || response.body().getErrorcode() == null)
            return;

        if (response.body().getErrorcode() == 0) {
            if (response.body().getWarningCode() != null && response.body().getWarningCode() == 0) {
                progress.show();

                Locale lc = Locale.ENGLISH;

                // Positional placeholders %1$s to %3$s take the user id, wallet id and amount.
                String resultUrl = "https://api.payments.example/mobile/v1/" + "payment/innovsaleresult?UserId=%1$s&WalletId=%2$s&Amount=%3$s";
                resultUrl = String.format(lc, resultUrl, AppConfig.getInstance().user.getUserId(), walletId, amount);

                if (campaignOption != null)
                {
                    // The campaign variant adds the announcement and campaign option ids as
                    // placeholders 4 and 5, plus IsCampaign=true.
                    String campaignUrl = "https://api.payments.example/mobile/v1/" + "payment/innovsaleresult?UserId=%1$s&WalletId=%2$s&Amount=%3$s&AnnouncementId=%4$s&CampaignOptionId=%5$s&IsCampaign=true";
                    resultUrl = String.format(lc, campaignUrl, AppConfig.getInstance().user.getUserId(), walletId, amount, announcementId, campaignOptionId);
                }

                // Uses the apiService made in onCreate and sends the earlier transaction id along
                // with the user's token and the result URL.
                apiService.innovSale(transactionId, AppConfig.getInstance().user.getToken(), 1, 0, resultUrl, amount, "949", "Sale", AppConfig.getInstance().user.getUserId(), 0, 0).enqueue(new InnovSaleCallback(this));

            } else {
                MessageDialog.newInstance(response.body().getWarningMessage()).show(getSupportFragmentManager(), "");
            }
        } else if (response.body().getErrorcode() == 22051) {
            // show the terms; the deposit is retried once they are accepted
            Intent intent = new Intent(getApplicationContext(), TermsOfServiceActivity.class);
            intent.putExtra("typeId", 2);
            startActivityForResult(intent, 1);
        } else {
            if (response.body().getDisplayMessage() != null) {
                MessageDialog dialogMessage = MessageDialog.newInstance(response.body().getDisplayMessage());
                dialogMessage.type = 3;
                dialogMessage.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Same branching as onInnovSaleResponse, but on success the follow-up request is
     * payWithRegisteredCreditCard, sent with the unique id, amount, card and wallet ids and the
     * campaign fields.
     */
    public void onRegisteredCardPaymentResponse(Response<BaseResponse> response, final String uniqueId, final String amount, final String cardId, final String walletId) {
        progress.dialog.dismiss();

        if (response.body() == null || response.body().getErrorcode() == null)
            return;

        if (response.body().getErrorcode() == 0) {
            if (response.body().getWarningCode() != null && response.body().getWarningCode() == 0) {
                progress.show();

                ApiClient.getClient().create(ApiService.class).payWithRegisteredCreditCard(new PaymentWithRegisteredCreditCardBody(uniqueId, amount, cardId, walletId, announcementId, campaignOptionId, isCampaign)).enqueue(new RegisteredCardPaymentCallback(this, uniqueId, amount, cardId, walletId));

            } else {

                MessageDialog.newInstance(response.body().getWarningMessage()).show(getSupportFragmentManager(), "");

            }

        } else if (response.body().getErrorcode() == 22051) {
            // show the terms; the deposit is retried once they are accepted
            Intent intent = new Intent(getApplicationContext(), TermsOfServiceActivity.class);
            intent.putExtra("typeId", 2);
            startActivityForResult(intent, 1);
        } else {
            if (response.body().getDisplayMessage() != null) {
                MessageDialog dialogMessage = MessageDialog.newInstance(response.body().getDisplayMessage());
                dialogMessage.type = 3;
                dialogMessage.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Final reply for a deposit. The amount field is cleared first, for every outcome, including a
     * missing body, but for a campaign's fixed amount, which cannot be typed again, and a request
     * for the terms, whose acceptance resubmits the field.
     */
    public void onDepositResponse(Response<BaseResponse> response) {

        // Comparing with Integer.valueOf(22051).equals avoids unboxing a null error code, so a
        // body without one still clears the field.
        if (amountEditText.isEnabled() && (response.body() == null || !Integer.valueOf(22051).equals(response.body().getErrorcode())))
            amountEditText.setText(null);
        progress.dialog.dismiss();

        // After clearing and dismissing, a missing body or error code shows nothing.
        if (response.body() == null || response.body().getErrorcode() == null)
            return;

        if (response.body().getErrorcode() == 0) {
            if (response.body().getWarningCode() != null && response.body().getWarningCode() == 0) {
                // Success is reported through AppConfig's result message rather than a dialog of
                // this activity.
                AppConfig.getInstance().showResultMessage(getApplicationContext(), response.body().getDisplayMessage(), 2, false);
            } else {
                MessageDialog.newInstance(response.body().getWarningMessage()).show(getSupportFragmentManager(), "");
            }
        } else if (response.body().getErrorcode() == 22051) {
            // show the terms; the deposit is retried once they are accepted
            Intent intent = new Intent(getApplicationContext(), TermsOfServiceActivity.class);
            intent.putExtra("typeId", 2);
            startActivityForResult(intent, 1);
        } else {
            if (response.body().getDisplayMessage() != null) {
                MessageDialog dialogMessage = MessageDialog.newInstance(response.body().getDisplayMessage());
                dialogMessage.type = 3;
                dialogMessage.show(getSupportFragmentManager(), "");
            }
        }

    }
}
