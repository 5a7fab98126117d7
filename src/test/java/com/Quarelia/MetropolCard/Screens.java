/*
 * Static helpers shared by the screen tests. They set the logged-in user directly in the AppConfig
 * singleton and create the API service. They also read the StubServer's state through reflection,
 * force a RecyclerView layout so that rows exist, and find MessageDialog fragments after running
 * the main looper. SmsLog captures standard output so the SMS codes the server prints can be read
 * back.
 */
package com.Quarelia.MetropolCard;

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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the screen tests share: a logged-in user, the API, reading the screen and the server's state. */
public final class Screens {

    private Screens() {
    }

    /** Logs in user 1001 (password 1234) without going through the login screen. */
    public static void logIn() {
        logIn("1001", "6501000011112222");
    }

    public static void logIn(String userId, String cardNo) {
        // No request is sent: the user exists only in the AppConfig singleton, which StubBackend
        // resets to null before each test.
        AppConfig.getInstance().user = new User("token", userId, cardNo, "1234", "1");
    }

    public static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Picasso's content provider, which the system creates when the app starts (Robolectric does not). */
    public static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** A list of the stub server's state. */
    public static JsonArray serverList(StubBackend backend, String name) {
        // Reads StubServer's field named "data" by reflection and returns the array stored under
        // the given name; a renamed field fails here, and a name with no entry gives null.
        return ReflectionHelpers.<JsonObject>getField(backend.server, "data").getAsJsonArray(name);
    }

    /** The row at a position, after laying the list out as the screen would. */
    public static View row(RecyclerView list, int position) {
        // Measuring exactly 1080 by 1920 and laying the list out over that area makes the
        // RecyclerView bind the holders that fit; a position outside that area has no holder, and
        // reading itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last message dialog the screen shows, or null. */
    public static MessageDialog dialog(FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit, so a dialog that was just
        // requested is already in the list.
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialog shown = null;
        // The loop keeps the last match, so if two MessageDialogs are present, the later one in
        // the manager's list is returned.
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
        // Throws a NullPointerException when no dialog is shown; the looper is idled again
        // afterwards so the dismissal is committed before the next lookup.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getMessage();
    }

    /** Collects what the stub server prints, to read the SMS codes it sends. */
    public static class SmsLog {
        private final ByteArrayOutputStream log = new ByteArrayOutputStream();
        /**
         * The original stream is kept so close can restore it; until close runs, everything
         * printed anywhere in the process goes to the buffer.
         */
        private final PrintStream out = System.out;

        public SmsLog() {
            System.setOut(new PrintStream(log, true));
        }

        /** The last code sent to the phone. */
        public String codeFor(String phone) {
            // The phone number is placed into the pattern as it stands, which matches literally
            // for a string of digits; with several SMS to one phone the loop leaves the last code,
            // and null when none was sent.
            Matcher matcher = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(log.toString());
            String code = null;
            while (matcher.find()) {
                code = matcher.group(1);
            }
            return code;
        }

        public void close() {
            System.setOut(out);
            // The captured text is written to the real output so that nothing printed during the
            // test is lost.
            out.print(log);
        }
    }
}
