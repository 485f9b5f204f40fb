/*
 * Makes a clickable span, drawn underlined, grey and in a medium font, that opens the privacy
 * policy URL that Splash stores under privacy_url in a web view activity.
 */
package com.elnenor.fitsosports.app.view

import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import colors.ColorResolver
import androidx.core.content.res.ResourcesCompat
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity
import com.elnenor.uikit.utils.AppResources

class PrivacyPolicySpan(val fragment: LoginFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A detached fragment has no context, so the click does nothing.
        fragment.context?.let {
            fragment.startActivity(
                ZFallbackWebviewActivity.createIntent(
                    it,
                    PreferenceStore.getString("privacy_url", "") ?: "",
                    fragment.getString(R.string.privacy_policy)
                )
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // underlineThickness exists only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ds.underlineThickness = AppResources.getDimension(R.dimen.size_2)
        // Without an activity, the link color set by super stays.
        fragment.activity?.let {
            ds.color = ColorResolver.getColor(fragment.requireActivity(), R.color.sushi_grey_700)
        }
        ds.typeface = fragment.context?.let { ResourcesCompat.getFont(it, R.font.okra_medium) }
    }
}
