/*
 * Handles an incoming deep link. It strips the fixed scheme-and-host prefix from the launch URI,
 * splits the rest on '&' and '=', and passes the code and chosen type to AppConfig.handleDeeplink
 * with this activity as context. Nothing is dispatched when the intent has no data, has fewer than
 * two query pairs, or has a pair without '='.
 */
package com.Quarelia.MetropolCard.ui.main;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.R;

import com.Quarelia.MetropolCard.util.AppConfig;

public class DeeplinkActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);

        Uri data = getIntent().getData();
        if (data != null) {
            String url = data.toString();
            // The first query value is the code; a second value of "True/" selects type 2, anything else type 3.
            String[] deeplinkArgs = url.replace("walletplus://walletplus.example?", "").split("&");
            if (deeplinkArgs.length >= 2) {
                String[] code = deeplinkArgs[0].split("=");
                String[] typeArg = deeplinkArgs[1].split("=");
                if (code.length >= 2 && typeArg.length >= 2) {
                    String urlType = typeArg[1];
                    int type = urlType.equals("True/") ? 2 : 3;
                    // Turns encoded spaces back into spaces and drops every slash, so "AB%20C/"
                    // becomes "AB C".
                    String decodedCode = code[1].replace("%20", " ").replace("/", "");
                    AppConfig.getInstance().handleDeeplink(this, decodedCode, type, true);
                }
            }
        }
    }
}
