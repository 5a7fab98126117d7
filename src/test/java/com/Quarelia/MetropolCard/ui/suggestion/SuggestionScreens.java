package com.Quarelia.MetropolCard.ui.suggestion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;

/** What the suggestion screens' tests share: logging a user in and reading the screen. */
final class SuggestionScreens {

    private SuggestionScreens() {
    }

    static void logIn(String userId, String cardNo) {
        AppConfig.getInstance().user = new User("token", userId, cardNo, "1234", "1");
    }

    /** The row at a position, after laying the list out as the screen would. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message dialog the screen shows, or null. */
    static MessageDialog messageDialog(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                shown = (MessageDialog) fragment;
            }
        }
        return shown;
    }
}
