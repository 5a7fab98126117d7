/*
 * Opens the suggestion detail screen for suggestion 1 as logged-in user 1001 against the stub
 * backend, waits for it to load, then checks the header text views and the history rows the screen
 * adds to its description layout.
 */
package com.Quarelia.MetropolCard.ui.suggestion;

import static org.junit.Assert.assertEquals;

import com.Quarelia.MetropolCard.Screens;
import android.content.Intent;
import android.widget.TextView;

import com.Quarelia.MetropolCard.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuggestionDetailActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsTheSuggestionsFieldsAndItsHistoryNewestFirst() {
        Screens.logIn("1001", "6501000011112222");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestionDetailActivity.class)
                .putExtra("suggestionId", 1);
        SuggestionDetailActivity activity = Robolectric.buildActivity(SuggestionDetailActivity.class, intent).setup().get();
        // The views fill only after the backend answers, so the test waits for the first history
        // row; asserting at once would read empty text.
        StubBackend.await(() -> activity.descriptionLinearLayout.getChildCount() > 0);

        assertEquals("Deniz Lojistik A.Ş.", activity.companyNameTextView.getText().toString());
        assertEquals("05.03.2024", activity.dateTextView.getText().toString());
        assertEquals("Can Aksoy", activity.nameSurnameTextView.getText().toString());
        assertEquals("Yemekhane", activity.foodServiceTextView.getText().toString());
        assertEquals("Yemek Kartı ", activity.suggestedProductTextView.getText().toString());
        assertEquals("150.00 TL", activity.earnedAmountTextView.getText().toString());
        assertEquals(4, activity.descriptionLinearLayout.getChildCount());
        // Of the 4 children, child 0 is the newest entry's date and child 1 its message, while
        // child 3 holds the oldest message; child 2 is not checked.
        assertEquals("21.03.2024", text(activity, 0));
        assertEquals("Firma ile sözleşme imzalandı, kazancınız cüzdanınıza yüklendi.", text(activity, 1));
        assertEquals("Öneriniz alındı.", text(activity, 3));
    }

    /**
     * Casts the child to TextView, so a row that is some other view throws ClassCastException
     * instead of failing an assertion.
     */
    private static String text(SuggestionDetailActivity activity, int child) {
        return ((TextView) activity.descriptionLinearLayout.getChildAt(child)).getText().toString();
    }
}
