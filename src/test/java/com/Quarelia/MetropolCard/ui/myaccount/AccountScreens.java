package com.Quarelia.MetropolCard.ui.myaccount;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;

/** What the account screens' tests share: the logged-in user, the API and reading the screen. */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Logs in user 1001 (password 1234). */
    public static void logIn() {
        AppConfig.getInstance().user = new User("token", "1001", "6501000011112222", "1234", "1");
    }

    public static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** The row at a position, after laying the list out as the screen would. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message dialog the screen shows, or null. */
    public static MessageDialog dialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                shown = (MessageDialog) fragment;
            }
        }
        return shown;
    }

    /** Closes the message dialog the screen shows, and gives its text. */
    public static String close(FragmentActivity activity) {
        MessageDialog dialog = dialog(activity);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getMessage();
    }
}
