/*
 * An activity takes an incoming link from the intent data or a "uri" extra and routes it. On the
 * app's web host, OTP login paths lead to Home, an error toast or LoginActivity. Other links with
 * force_browser=1 go to a browser. Known app paths are rewritten to the app scheme for
 * DeepLinkRouter, and the remaining links go through openUrl to a fallback web view. A missing
 * link, host or path sends the user to the splash screen. Each of these routes ends by finishing
 * this activity.
 */
package com.elnenor.fitsosports.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.view.LoginActivity
import com.elnenor.fitsosports.app.view.Splash
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity
import com.elnenor.uikit.utils.AppResources
import java.net.URI

class WeblinkRouter : BaseAppGarraniaActivity() {

    /**
     * onCreate passes itself as context, so the router closes as Splash starts.
     */
    fun goToSplash(context: Activity) {
        val intent = Intent(context, Splash::class.java)
        context.startActivity(intent)
        context.finish()
    }

    /**
     * Accepts only an absolute http or https URL with an authority. An empty string, a relative
     * "page.html" or an unparsable string (reported to CrashLogger) makes it finish and remove the
     * task without opening anything.
     */
    fun openUrl(openUrl: String, source: String?, force_browser_use: Boolean) {
        var retVal = true
        if (!android.text.TextUtils.isEmpty(openUrl)) {
            try {
                val uriLocal = URI(openUrl)
                val protocol = uriLocal.scheme
                val host = uriLocal.authority
                if (protocol == null || host == null ||
                    !(protocol == "http" || protocol == "https")
                ) {
                    retVal = false
                }
            } catch (e: java.net.URISyntaxException) {
                CrashLogger.reportException(e)
                retVal = false
            }
        } else {
            retVal = false
        }

        if (retVal) {
            // When forced, any app that handles ACTION_VIEW opens the URL, with the in-app web
            // view as the fallback if none exists. Otherwise the web view is always used.
            if (force_browser_use) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openUrl))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(ZFallbackWebviewActivity.createIntent(this, openUrl, null))
                }
            } else {
                startActivity(ZFallbackWebviewActivity.createIntent(this, openUrl, null))
            }
            // A valid URL ends only this activity, while a rejected one also removes its task.
            finish()
        } else
            finishAndRemoveTask()
    }

    fun showToast(message: String) {
        // Skips the toast once the activity is finishing or destroyed, and skips it for empty
        // text.
        if (!isFinishing && !isDestroyed && !android.text.TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.url_router)

        // Set once the link is handled, so at most one of the splash fallbacks below runs.
        var isLinkConsumed = false

        // The intent data wins, and the Parcelable "uri" extra is read only when data is null.
        // With neither, the splash screen opens.
        var uri: Uri? = intent.data ?: intent.extras?.getParcelable("uri")
        uri?.let { uri: Uri ->
            val host = uri.host
            if (host != null && host.endsWith("sportsapp.example")) {
                // An empty segment list becomes null, so the [0] index below is read only when a
                // first segment exists.
                val pathSegments =
                    if (uri.pathSegments.isNotEmpty()) uri.pathSegments else null
                // OTP login links end here, whatever the outcome.
                if (pathSegments != null && pathSegments[0].equals(
                        "otp_login",
                        true
                    ) || pathSegments?.getOrNull(0).equals(
                        "otp_login_mobile",
                        true
                    )
                ) {
                    // A missing token becomes empty. The identifier comes from "id" for otp_login
                    // and from "hash" for otp_login_mobile, and if either value is empty the link
                    // is rejected with a toast.
                    val token = uri.getQueryParameter("token") ?: ""
                    val identifier =
                        uri.getQueryParameter(if ("otp_login".equals(uri.pathSegments[0], true)) "id"
                        else "hash")
                    // A stored userId other than the default 0 counts as signed in. Home is then
                    // started through TaskStackBuilder, which launches it as the root of a new
                    // task.
                    val userId = PreferenceStore.getInt("userId", 0)

                    if (userId != 0) {
                        showToast(AppResources.getString(R.string.already_logged_in_toast))
                        TaskStackBuilder.create(applicationContext)
                            .addNextIntent(Intent(this, HomeActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }).startActivities()
                    } else if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(token)) {
                        showToast(AppResources.getString(R.string.invalid_link_clicked))
                    } else {
                        Intent(this, LoginActivity::class.java).apply {
                            putExtra(LoginActivity.SOURCE_KEY, "OTP_Login_Routing")
                            startActivity(this)
                        }
                    }
                    // Returning here keeps OTP links out of the general routing below.
                    finish()
                    return
                }
            }

            var params = Bundle()
            params.putString("url", uri.toString())
            val paramsMap = params.keySet()
                .mapNotNull { key ->
                    (params[key]?.let { value ->
                        key to value
                    })
                }.toMap()

            // An absent parameter gives 0 and a non-numeric value gives null. Only a value that
            // parses to exactly 1 forces the browser, so force_browser=1 opens it but
            // force_browser=true does not.
            val force_browser_use =
                if (uri.queryParameterNames.contains("force_browser")) uri.getQueryParameter("force_browser")?.toIntOrNull()
                else 0

            if (force_browser_use == 1)
                return openUrl(uri.toString(), null, true)

            var source: String? = null

            uri.host?.let { host ->
                var pathSegments = uri.pathSegments
                var path = uri.path

                path?.let { path ->
                    if (host.endsWith("sportsapp.example")) {
                        // Known in-app paths are rewritten to the app scheme and passed to the deep link router.
                        if (RouterConstants.supportedPaths.contains(pathSegments.getOrNull(0))) {
                            var garraniaURL = "sportsapp:/" + path + if (uri.query != null) "?" + uri.query else ""
                            try {
                                // CLEAR_TOP with SINGLE_TOP reuses an existing DeepLinkRouter in
                                // the task instead of stacking another.
                                var intent = Intent(this, DeepLinkRouter::class.java).apply {
                                    putExtra("uri", garraniaURL)
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                }
                                startActivity(intent)
                                finish()
                            } catch (e: ActivityNotFoundException) {
                                CrashLogger.reportException(e)
                                finishAndRemoveTask()
                            }
                        } else {
                            // Paths on the app host that are not supported are opened as web URLs.
                            openUrl(uri.toString(), source, false)
                        }
                    } else {
                        // Hosts other than the app host always go through openUrl's http/https
                        // check.
                        openUrl(uri.toString(), source, false)
                    }
                    // Set after any of the branches above, so the splash fallbacks further down
                    // are skipped.
                    isLinkConsumed = true
                }
                // Still false here only when the path is null.
                if (!isLinkConsumed) goToSplash(this)
                isLinkConsumed = true
            }
            // Still false here only when the link has no host.
            if (!isLinkConsumed) goToSplash(this)
            isLinkConsumed = true
        }
        if (!isLinkConsumed) goToSplash(this)
    }

    companion object {

    }
}
