/*
 * Runs the whole app once under Robolectric and prints what the main screen shows. The StubBackend
 * rule starts the server and points the app at it before start runs. start then creates the two
 * content providers by hand, launches the launcher activity and polls until it asks for the next
 * screen. It builds that screen as MainActivity and gives the main looper time to deliver replies.
 * print then walks the view tree and writes the visible texts and the bottom navigation items to
 * standard output.
 */
package com.Quarelia.MetropolCard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.ui.main.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app, with Robolectric as the device: the back end's stand-in on a free port, what the
 * system does at process start (the manifest's content providers of Firebase and Picasso), then
 * the launcher screen, followed to the main screen, whose text is printed. Not a test: the README's
 * start command runs it (mvn -B -q test -Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // Firebase's provider is registered under an authority built from the package name, so it
        // is given that authority here; creating it before any activity means Firebase is
        // initialised before the screens start.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, context.getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class);

        // The launch intent comes from the package manager and is handed to SplashActivity, so the
        // splash screen sees the same action and categories as a launch from the home screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Started " + splash.getLocalClassName() + ", waiting for the main screen...");
        Intent next = null;
        // There is no timeout: the loop checks every 50 ms and ends only once the splash screen
        // starts an activity with a component, so an intent without a component keeps it waiting.
        while (next == null || next.getComponent() == null) {
            SystemClock.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The intent supplies only its extras and data; the class built is always MainActivity,
        // whatever component the splash screen named.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Forty rounds of idling the main looper with 50 ms pauses give background replies about
        // two seconds to arrive and be delivered before the screen is read.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }

        System.out.println("The main screen (" + main.getSupportActionBar().getTitle() + ") shows:");
        print(main.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The navigation bar is printed as a single line of its menu titles, for example
        // "navigation: [A] [B]", and its child views are not visited.
        if (view instanceof BottomNavigationView) {
            BottomNavigationView navigation = (BottomNavigationView) view;
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < navigation.getMenu().size(); i++) {
                items.append(" [").append(navigation.getMenu().getItem(i).getTitle()).append(']');
            }
            System.out.println(indent + "navigation:" + items);
            return;
        }
        // Any TextView with text, buttons included, prints it; the indent never grows, so the
        // output is a flat list in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Inside a ViewPager a page counts as on screen when its left edge equals the pager's
            // horizontal scroll; with 1080 px pages and scrollX at 1080, only the page whose left
            // is 1080 is printed.
            for (int i = 0; i < group.getChildCount(); i++) {
                // of a pager's pages, only the one on screen
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    print(group.getChildAt(i), indent);
                }
            }
        }
    }
}
