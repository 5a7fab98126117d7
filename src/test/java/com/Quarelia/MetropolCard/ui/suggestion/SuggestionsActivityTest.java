/*
 * Drives the suggestions list against the stub backend. User 1001 sees one row, and tapping it
 * starts the detail screen with that suggestion's id. User 1002 gets a refusal, shown as a dialog,
 * and the list stays empty.
 */
package com.Quarelia.MetropolCard.ui.suggestion;

import static com.Quarelia.MetropolCard.Screens.logIn;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static com.Quarelia.MetropolCard.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void listsTheUsersSuggestionsAndARowOpensItsDetail() {
        logIn("1001", "6501000011112222");
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        // The list loads asynchronously, so the test waits until the adapter holds exactly its one
        // row.
        StubBackend.await(() -> activity.suggestionsAdapter.getItemCount() == 1);

        android.view.View row = row(activity.recyclerView, 0);
        assertEquals("Deniz Lojistik A.Ş.", ((TextView) row.findViewById(R.id.companyNameTextView)).getText().toString());
        assertEquals("Sonuçlandı", ((TextView) row.findViewById(R.id.statusTextView)).getText().toString());

        row.performClick();
        // Robolectric records the started intent instead of launching it, so the click is checked
        // through the intent's target class and its suggestionId extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuggestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("suggestionId", 0));
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        logIn("1002", "6501000033334444");
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        // The refusal also arrives asynchronously; the dialog appearing is the sign that the
        // answer came back.
        StubBackend.await(() -> dialog(activity) != null);

        assertEquals("Devam etmek için sözleşmeyi onaylamanız gerekiyor.", dialog(activity).getMessage());
        assertEquals(3, dialog(activity).type);
        // A refused list adds no rows.
        assertEquals(0, activity.suggestionsAdapter.getItemCount());
    }
}
