/*
 * Exercises the new-suggestion form against the stub backend. open() waits for the form to load
 * its lists, choose() picks a row from a Picker's list dialog, fill() types the text fields, and
 * send() submits a complete form. Screens.logIn switches users to reach the accepted, refused,
 * suspended and failing server answers. failure() finds the retry dialog the screen shows when a
 * request fails. The first test also follows the new suggestion into the list and detail screens.
 */
package com.Quarelia.MetropolCard.ui.suggestion;

import static com.Quarelia.MetropolCard.Screens.logIn;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static com.Quarelia.MetropolCard.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewSuggestionActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void aSuggestionFromThePrefilledFormIsSentAndThenListedWithItsDetail() {
        logIn("1001", "6501000011112222");
        NewSuggestionActivity activity = open();
        // The name field is filled in asynchronously from the user's profile, and the other fields
        // are checked once it is set.
        StubBackend.await(() -> activity.nameEditText.length() > 0);
        assertEquals("Yılmaz", activity.surnameEditText.getText().toString());
        assertEquals("532 123 45 67", activity.phoneEditText.getText().toString());
        assertEquals("ayse.yilmaz@example.com", activity.emailEditText.getText().toString());

        choose(activity.cityPicker, 1);
        assertEquals("Ankara", activity.cityPicker.getValue());
        // Picking a city reloads its districts, so the test waits for the new district list before
        // choosing from it.
        StubBackend.await(() -> "Çankaya".equals(activity.districtPicker.values[0]));
        choose(activity.districtPicker, 0);
        choose(activity.foodServicePicker, 1);
        // Tapping a product row reveals its cardView, which is how the selection shows.
        row(activity.recyclerView, 1).performClick();
        assertEquals(View.VISIBLE, row(activity.recyclerView, 1).findViewById(R.id.cardView).getVisibility());
        activity.companyNameEditText.setText("Kuzey Tekstil");
        activity.employeeNumberEditText.setText("45");
        activity.sendTextView.performClick();

        StubBackend.await(() -> dialog(activity) != null);
        assertEquals("Öneriniz alınmıştır. Teşekkür ederiz.", dialog(activity).getMessage());
        dialog(activity).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        SuggestionsActivity list = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        // The list holds two suggestions once the new one is saved, and the new one is in row 0.
        StubBackend.await(() -> list.suggestionsAdapter.getItemCount() == 2);
        assertEquals("Kuzey Tekstil", ((TextView) row(list.recyclerView, 0).findViewById(R.id.companyNameTextView)).getText().toString());
        // The detail screen is opened by id 2 directly, not by tapping the row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestionDetailActivity.class).putExtra("suggestionId", 2);
        SuggestionDetailActivity detail = Robolectric.buildActivity(SuggestionDetailActivity.class, intent).setup().get();
        // The detail arrives asynchronously, and description rows are added only once it has.
        StubBackend.await(() -> detail.descriptionLinearLayout.getChildCount() > 0);
        assertEquals("Taşımalı Yemek", detail.foodServiceTextView.getText().toString());
        assertEquals("Hediye Kartı ", detail.suggestedProductTextView.getText().toString());
    }

    @Test
    public void choosingAnotherCityDropsTheChosenDistrictSoTheFormIsIncomplete() {
        logIn("1001", "6501000011112222");
        NewSuggestionActivity activity = open();
        choose(activity.cityPicker, 1);
        StubBackend.await(() -> "Çankaya".equals(activity.districtPicker.values[0]));
        choose(activity.districtPicker, 0);
        // A new city reloads the districts, and the wait confirms that the list changed; the
        // district chosen before is dropped, so the form fails validation.
        choose(activity.cityPicker, 2);
        StubBackend.await(() -> "Konak".equals(activity.districtPicker.values[0]));
        choose(activity.foodServicePicker, 0);
        fill(activity, "Kuzey Tekstil");
        activity.sendTextView.performClick();

        // Validation runs on the device, so the dialog is present right after the click with no
        // wait.
        assertEquals("Lütfen tüm alanları doldurunuz", dialog(activity).getMessage());
        assertEquals(3, dialog(activity).type);
    }

    @Test
    public void aRefusedSuggestionShowsTheErrorAndTheFormStays() {
        logIn("1001", "6501000011112222");
        NewSuggestionActivity activity = send("Deniz Lojistik A.Ş.");
        StubBackend.await(() -> dialog(activity) != null);

        // The stub refuses this company for this user, and the form stays open after the dialog is
        // closed.
        assertEquals("Bu firma için daha önce öneride bulundunuz.", dialog(activity).getMessage());
        dialog(activity).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSuspendedUserIsSentToTheSuggestionTerms() {
        logIn("1002", "6501000033334444");
        NewSuggestionActivity activity = send("Kuzey Tekstil");
        // This user must accept terms first, so the screen starts TermsOfServiceActivity for a
        // result with typeId 4 instead of finishing.
        StubBackend.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent terms = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TermsOfServiceActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(4, terms.getIntExtra("typeId", 0));
    }

    @Test
    public void aFailedRequestOffersRetryWhichSendsItAgain() {
        // With this user the send request fails, which brings up the retry dialog.
        logIn("9999", "6501000099999999");
        NewSuggestionActivity activity = send("Kuzey Tekstil");
        StubBackend.await(() -> failure() != null);
        AlertDialog first = failure();

        // The positive button resends, and because the request fails again a new dialog replaces
        // the first, still offering the retry label.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> failure() != null && failure() != first);
        assertNotSame(first, failure());
        assertEquals("Tekrar Dene", failure().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void withNoNetworkTheSuggestionAndTheDistrictsOfferRetry() {
        logIn("1001", "6501000011112222");
        NewSuggestionActivity activity = open();
        choose(activity.districtPicker, 0);
        choose(activity.foodServicePicker, 0);
        fill(activity, "Kuzey Tekstil");
        // Stopping the server after the form has loaded makes only the later requests fail, while
        // the form keeps its lists and input.
        backend.server.stop();
        activity.sendTextView.performClick();
        StubBackend.await(() -> failure() != null);
        AlertDialog first = failure();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> failure() != null && failure() != first);
        AlertDialog second = failure();
        // The negative button closes the second failure dialog without resending.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // A city change starts a district request, which fails the same way and shows its own
        // retry dialog.
        choose(activity.cityPicker, 1);
        StubBackend.await(() -> failure() != null && failure() != second);
    }

    private static NewSuggestionActivity open() {
        // the system creates Picasso's content provider when the app starts; Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class);
        NewSuggestionActivity activity = Robolectric.buildActivity(NewSuggestionActivity.class).setup().get();
        // All three are set only after their requests return; choosing from a picker earlier would
        // find no values.
        StubBackend.await(() -> activity.recyclerView.getAdapter() != null && activity.cityPicker.values != null
                && activity.districtPicker.values != null);
        return activity;
    }

    /** Opens the form and sends it complete for the first district and food service. */
    private static NewSuggestionActivity send(String company) {
        // Only the district and the food service are chosen here; the city stays as the form
        // loaded it.
        NewSuggestionActivity activity = open();
        choose(activity.districtPicker, 0);
        choose(activity.foodServicePicker, 0);
        fill(activity, company);
        activity.sendTextView.performClick();
        return activity;
    }

    private static void fill(NewSuggestionActivity activity, String company) {
        activity.companyNameEditText.setText(company);
        activity.nameEditText.setText("Ayşe");
        activity.surnameEditText.setText("Yılmaz");
        activity.phoneEditText.setText("5321234567");
        activity.employeeNumberEditText.setText("45");
    }

    private static void choose(Picker picker, int row) {
        // Clicking the container opens the picker's list as an AlertDialog; row serves both as
        // list position and as item id.
        picker.container.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, row, row);
        // Idling runs the handlers posted to the main looper, including any request the choice
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request-failed dialog on the screen, or null. */
    private static AlertDialog failure() {
        // Only a showing AlertDialog whose message is the request-failed text counts, so picker
        // lists and dismissed dialogs give null.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message != null && "İşleminiz gerçekleştirilemedi.".equals(message.getText().toString())
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }
}
