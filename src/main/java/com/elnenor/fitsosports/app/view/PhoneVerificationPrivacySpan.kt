/*
 * Makes a clickable, underlined grey span in PhoneVerificationFragment text in the okra_medium
 * font. A click opens the stored privacy policy URL in ZFallbackWebviewActivity, titled with the
 * privacy_policy string.
 */
package com.elnenor.fitsosports.app.view

import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import colors.ColorResolver
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity
import com.elnenor.uikit.utils.AppResources
import androidx.core.content.res.ResourcesCompat

class PhoneVerificationPrivacySpan(private val fragment: PhoneVerificationFragment) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // Does nothing when the fragment is detached and has no context.
        fragment.context?.apply {
            // The URL is read from PreferenceStore under privacy_url on each click, so a later
            // stored value is picked up.
            val url = PreferenceStore.getString("privacy_url", "") ?: ""
            val intent = ZFallbackWebviewActivity.createIntent(
                this,
                url,
                fragment.getString(R.string.privacy_policy)
            )
            fragment.startActivity(intent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // Underline thickness can only be set from API 29 (Q) upwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineThickness = AppResources.getDimension(R.dimen.size_2)
        }
        // Color is applied only while an activity is attached, and the typeface is set to null
        // when there is no context.
        fragment.activity?.let {
            ds.color = ColorResolver.getColor(it, R.color.sushi_grey_700)
        }
        ds.typeface = fragment.context?.let { context ->
            ResourcesCompat.getFont(context, R.font.okra_medium)
        }
    }
}
