package com.Quarelia.MetropolCard.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** What the home, campaign and notification tests share: a logged-in user and reading the screen. */
public final class HomeScreens {

    private HomeScreens() {
    }

    /** Picasso's content provider, which the system creates when the app starts (Robolectric does not). */
    public static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    public static void logIn(String userId, String cardNo) {
        AppConfig.getInstance().user = new User("token", userId, cardNo, "1234", "1");
    }

    /** A list of the stub server's state. */
    public static JsonArray serverList(StubBackend backend, String name) {
        return ReflectionHelpers.<JsonObject>getField(backend.server, "data").getAsJsonArray(name);
    }

    /** The row at a position, after laying the list out as the screen would. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last message dialog the screen shows, or null. */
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
}
