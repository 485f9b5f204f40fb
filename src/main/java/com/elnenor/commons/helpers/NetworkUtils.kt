/*
 * Holds static helpers that build request parameters and check connectivity. Every connectivity
 * check ends in hasActiveNetwork, which looks at each known network for the internet capability.
 * The checks that take no argument read AppGlobals.appContext, so it must be set before they are
 * called.
 */
package com.elnenor.commons.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.settings.AppGlobals
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class NetworkUtils {
    companion object {
        @JvmField
        val companion: Companion = this

        @JvmField
        val INSTANCE: Companion = this


        /**
         * Language and country pairs are tested before the single-language rules. For example, pt
         * with BR gives por, and pt with PT gives pt. Any other pt pair falls to else and returns
         * lang as passed, with its original case.
         */
        fun localeFor(lang: String, country: String): String = when {
            lang.equals("pt", ignoreCase = true) && country.equals("PT", ignoreCase = true) -> "pt"
            lang.equals("pt", ignoreCase = true) && country.equals("BR", ignoreCase = true) -> "por"
            lang.equals("in", ignoreCase = true) -> "id"
            lang.equals("es", ignoreCase = true) && country.equals("CL", ignoreCase = true) -> "es_cl"
            lang.equals("cs", ignoreCase = true) -> "cs"
            lang.equals("sk", ignoreCase = true) -> "sk"
            lang.equals("pl", ignoreCase = true) -> "pl"
            lang.equals("it", ignoreCase = true) -> "it"
            else -> lang
        }

        /**
         * Each parameter starts with &, so the result is meant to follow an existing query string.
         * If encoding throws, the partial string is dropped and only the version parameter is
         * returned.
         */
        fun appVersionParams(): String{
            var paramString = ""

            try {
                paramString += "&version=${Build.VERSION.RELEASE}"
                paramString += "&device_manufacturer=${URLEncoder.encode(Build.MANUFACTURER, StandardCharsets.UTF_8.name())}"
                paramString += "&device_brand=${URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name())}"
                paramString += "&device_model=${URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name())}"
            } catch (e: Exception) {
                e.printStackTrace()
                paramString = "&version=${Build.VERSION.RELEASE}"
            }

            return paramString
        }

        fun isNetworkAvailable(context: Context? = null): Boolean =
            hasActiveNetwork(context ?: AppGlobals.appContext)

        fun isConnected(): Boolean = isOnline()

        fun isOnline(): Boolean {
            // The !! throws if the app context is not set yet.
            val context = AppGlobals.appContext!!
            return hasActiveNetwork(context)
        }

        @Suppress("DEPRECATION")
        fun hasActiveNetwork(context: Context): Boolean {
            val connectivityManager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isReachable = false
            // ORs over all networks, so one network with internet is enough. Null capabilities
            // count as false, and with no networks the result is false.
            for (network in connectivityManager.allNetworks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                isReachable = isReachable || networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            }
            return isReachable
        }
    }
}
