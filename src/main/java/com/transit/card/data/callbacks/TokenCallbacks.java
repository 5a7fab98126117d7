/*
 * Stores the Firebase instance ID token in the AppConfig singleton each time a token request
 * succeeds; INSTANCE is stateless and can be reused for every request.
 */
package com.transit.card.data.callbacks;

import com.Quarelia.MetropolCard.util.AppConfig;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Keeps the Firebase push token; every request body sends it.
 */
public class TokenCallbacks implements OnSuccessListener<InstanceIdResult> {

    public static final TokenCallbacks INSTANCE = new TokenCallbacks();

    @Override
    public void onSuccess(InstanceIdResult result) {
        // Each success overwrites the previous token; an OnSuccessListener is never called for a
        // failed task, so a failure leaves the old value in place.
        AppConfig.getInstance().notificationToken = result.getToken();
    }
}
