package com.Quarelia.MetropolCard.ui.reception;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the reception tests read off a screen, and the stub server's SMS log. */
public class Screens {

    public static MessageDialog dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                return (MessageDialog) fragment;
            }
        }
        return null;
    }

    /** Collects what the stub server prints, to read the SMS codes it sends. */
    public static class SmsLog {
        private final ByteArrayOutputStream log = new ByteArrayOutputStream();
        private final PrintStream out = System.out;

        public SmsLog() {
            System.setOut(new PrintStream(log, true));
        }

        /** The last code sent to the phone. */
        public String codeFor(String phone) {
            Matcher matcher = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(log.toString());
            String code = null;
            while (matcher.find()) {
                code = matcher.group(1);
            }
            return code;
        }

        public void close() {
            System.setOut(out);
            out.print(log);
        }
    }
}
