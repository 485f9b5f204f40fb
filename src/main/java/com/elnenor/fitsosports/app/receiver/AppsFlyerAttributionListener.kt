package com.elnenor.fitsosports.app.receiver

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appsflyer.AppsFlyerConversionListener
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.logging.CrashLogger

class AppsFlyerAttributionListener(private val context: Context) : AppsFlyerConversionListener {

    override fun onAppOpenAttribution(attributedData: MutableMap<String, String>?) {
        attributedData?.let { it.toString() }
    }

    override fun onAttributionFailure(errorMessage: String?) {
        CrashLogger.reportException(
            IllegalStateException(
                "AppsFlyer Attribution Failed", Throwable(
                    errorMessage
                )
            )
        )
    }


    override fun onConversionDataFail(errorMessage: String?) {
        // While the network is up, every conversion failure is reported. While offline, only
        // messages that don't look like connectivity errors are reported, and a null message
        // reports nothing.
        if (NetworkUtils.isNetworkAvailable()) {
            CrashLogger.reportException(
                IllegalStateException(
                    "AppsFlyer Install Conversion Failed with reason - $errorMessage"
                )
            )
        } else {
            errorMessage?.apply {
                val exclusionList = listOf(
                    "No network",
                    "Unable to resolve host",
                    "Failed to connect to",
                    "no_connectivity",
                    "Connection closed by peer"
                )

                // The match is a case-insensitive substring test, so "UNABLE TO RESOLVE HOST
                // api.example" is skipped.
                if (exclusionList.none { this.contains(it, ignoreCase = true) }) {
                    CrashLogger.reportException(
                        IllegalStateException(
                            "AppsFlyer Install Conversion Failed with reason - $errorMessage"
                        )
                    )
                }
            }
        }
    }

    override fun onConversionDataSuccess(conversionInfo: MutableMap<String, Any>?) {
        conversionInfo?.let { it.toString() }

        // Only one key is handled, in the order deep_link_value, af_dp, referral_invite. A
        // referral is stored only when neither deep-link key is present, and a non-String referral
        // value is stored as null.
        if (conversionInfo?.get("deep_link_value")!= null) {
            handleDeeplink(conversionInfo, "deep_link_value")
        } else if (conversionInfo?.get("af_dp") != null) {
            handleDeeplink(conversionInfo, "af_dp")
        } else if (conversionInfo?.get("referral_invite") != null){
            val referralData = conversionInfo?.get("referral_invite") as? String
            PreferenceStore.putString("referral_data", referralData)
        }
    }

    private fun handleDeeplink(conversionInfo: MutableMap<String, Any>?, key: String) {
        val deepLinkValue = conversionInfo?.get(key) as? String
        // The flag must be a Boolean true. A String "true" fails this equality, so the link is
        // ignored.
        val isFirstLaunch = conversionInfo?.get("is_first_launch") == true
        if (deepLinkValue != null && deepLinkValue.startsWith("garrania://") && isFirstLaunch && !TextUtils.isEmpty(deepLinkValue)) {
            PreferenceStore.putString("DEEPLINK_URL_KEY", deepLinkValue)
            PreferenceStore.putString("DEEPLINK_TRACKING_URL_KEY", deepLinkValue)
            // This action string must match the IntentFilter in DeferredDeeplinkBroadcastReceiver,
            // and the receiver checks for the "deeplink_url" extra.
            val intent = Intent("deferred-deeplink-local-broadcast")
            intent.putExtra("deeplink_url", deepLinkValue)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
