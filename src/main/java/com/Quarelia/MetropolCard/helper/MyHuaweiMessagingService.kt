/*
 * Receives push messages and new push tokens from the Huawei messaging service; incoming messages
 * go only to the base class, and each new token is logged.
 */
package com.Quarelia.MetropolCard.helper

import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MyHuaweiMessagingService :HmsMessageService(){

    override fun onMessageReceived(msg: RemoteMessage?) {
        super.onMessageReceived(msg)
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Log.i("SplashActivity", "on new token:$token")
    }
}
