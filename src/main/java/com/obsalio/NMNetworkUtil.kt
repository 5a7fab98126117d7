/*
 * Offers two stateless checks: whether the device has an active Wi-Fi or cellular network, and
 * whether a string matches an http or https address pattern.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NMNetworkUtil {
    private val urlRegex = Regex("^https?://(www\\.)?[a-zA-Z0-9@:%.\\-_+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_.~#?&/=]*)$")

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connMan = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below API 23 activeNetwork is unavailable, so legacy NetworkInfo is used and connecting
        // counts as online.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val networkInfo = connMan.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        // For API 23+
        val network = connMan.activeNetwork
        val capabilities = connMan.getNetworkCapabilities(network)

        // Other transports such as Ethernet return false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }

    fun isValidUrl(potentialUrl: String?): Boolean {
        // Null input gives false.
        return potentialUrl?.matches(urlRegex) ?: false
    }
}
