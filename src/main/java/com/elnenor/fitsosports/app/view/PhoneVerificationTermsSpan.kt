/*
 * Makes a clickable, underlined grey span in PhoneVerificationFragment text in the okra_medium
 * font. A click opens the terms URL stored under terms_url in ZFallbackWebviewActivity, titled
 * with the terms string.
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

class PhoneVerificationTermsSpan(private val fragment: PhoneVerificationFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A detached fragment ignores the click; the !! below relies on context staying non-null
        // between this check and the call.
        if (fragment.context != null) {
            // The URL is read at click time, not when the span is created.
            val url = PreferenceStore.getString("terms_url", "") ?: ""
            fragment.startActivity(
                ZFallbackWebviewActivity.createIntent(
                    fragment.context!!, url, fragment.getString(R.string.terms)
                )
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // Underline thickness exists only from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineThickness = AppResources.getDimension(R.dimen.size_2)
        }
        // Color needs an attached activity, and the typeface falls back to null without a context.
        fragment.activity?.let {
            ds.color = ColorResolver.getColor(it, R.color.sushi_grey_700)
        }
        ds.typeface = fragment.context?.let { context ->
            ResourcesCompat.getFont(context, R.font.okra_medium)
        }
    }
}
