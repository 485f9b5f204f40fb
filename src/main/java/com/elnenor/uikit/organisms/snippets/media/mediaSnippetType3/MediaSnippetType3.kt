/*
 * Custom FrameLayout that inflates its own layout and shows a media snippet from
 * FMediaSnippetType3Data, or hides itself when given null. setData binds the image, title and
 * subtitle to child views and applies optional padding and margins to the content layout. Child
 * views come from getCachedView, which remembers each found view by id so that repeated setData
 * calls skip findViewById.
 */
package com.elnenor.uikit.organisms.snippets.media.mediaSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults

import data.DataReceiver

class MediaSnippetType3 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<FMediaSnippetType3Data> {

    private val viewCache = mutableMapOf<Int, View>()
    var currentData: FMediaSnippetType3Data? = null

    init {
        inflate(context, R.layout.media_snippet_3_layout, this)
    }

    override fun setData(data: FMediaSnippetType3Data?) {
        if (data != null) {
            visibility = View.VISIBLE
            currentData = data
            getCachedView(com.razorpay.R.id.image)?.let { rounded_image_view ->
                bindImageIfPresent(rounded_image_view as ZRoundedImageView, currentData?.image)
            }
            getCachedView(com.razorpay.R.id.title)?.let { title ->
                bindTextViewDefaults(title as ZTextView, currentData?.title)
            }
            getCachedView(R.id.subtitle)?.let { subTitle ->
                bindTextViewDefaults(subTitle as ZTextView, currentData?.subtitle)
            }
            // Without a config, padding and margins set by an earlier call stay as they are.
            currentData?.contentLayoutConfigData?.let { layoutConfigData ->
                (getCachedView(R.id.content_layout) as LinearLayout?)?.apply {
                    applyPaddingFromConfig(layoutConfigData)
                    applyMarginsFromConfig(layoutConfigData)
                }
            }

        } else {
            // Null only hides the view; currentData and the bound children keep their previous
            // values.
            visibility = View.GONE
        }
    }

    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The non-local return skips getOrPut's insertion, so a missing view is not cached and
            // is searched for again on the next call.
            findViewById<View>(id) ?: return null
        }
    }
}
