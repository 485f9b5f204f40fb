/*
 * Shows an ImageTextSnippetDataType28 in a FrameLayout that inflates its layout and sets its click
 * listener and press animator once, in init. setData then binds each part in turn: background
 * image, right image, title, subtitle, subtitle2 and right icon. Most parts become VISIBLE when
 * their data is present and GONE when it is absent, so a view bound again with new data shows no
 * leftover part. All child lookups go through findCachedView, which fills viewCache lazily on the
 * first setData call.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.setTextViewDefaults
import data.DataReceiver

class ZImageTextSnippetType28 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ZERO_VALUE,
    itemClickListener: ItemClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType28> {

    /**
     * Keyed by view id and kept for the life of this view, so findViewById runs at most once per
     * found id.
     */
    private val viewCache = mutableMapOf<Int, View>()
    @JvmField var item: ImageTextSnippetDataType28? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_28, this)
        setOnClickListener(SnippetClickListener(itemClickListener, this))
        // The state list animator from scale_animator runs whenever the view's drawable state
        // changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType28?) {
        // A null argument leaves both item and the current binding untouched.
        if (data == null) return
        item = data

        // Background Image
        val backgroundImage = findCachedView<ZRoundedImageView>(R.id.backgroundImage)
        if (item?.imageData != null) {
            backgroundImage.visibility = View.VISIBLE
            backgroundImage.loadZImage(
                ZImageData.fromImageData(
                    item?.imageData,
                    placeholderRes = R.color.color_transparent
                )
            )
        } else {
            backgroundImage.visibility = View.GONE
        }

        // Right Image
        val logoImage = findCachedView<ZRoundedImageView>(R.id.iconImage)
        if (item?.rightImageData == null) {
            logoImage.visibility = View.GONE
        } else {
            logoImage.visibility = View.VISIBLE
            // The radius follows the image type. ROUNDED uses sushi_spacing_mini, CIRCLE uses the
            // capsule radius, and any other type, including null, uses dimen_0. It is set before
            // the image loads.
            logoImage.setCornerRadius(
                when (item?.rightImageData?.type) {
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    ImageType.CIRCLE -> resources.getDimension(R.dimen.sushi_tag_capsule_corner_radius)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
            )
            logoImage.loadZImage(
                ZImageData.fromImageData(
                    item?.rightImageData,
                    placeholderRes = R.color.color_transparent
                )
            )
        }

        // Title
        val titleView = findCachedView<ZTextView>(R.id.titleView)
        if (item?.titleData == null) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            // The title colour is passed as the theme attribute textColorPrimary, while the
            // subtitle below uses a fixed colour resource.
            titleView.setTextViewDefaults(
                ZTextData.fromTextData(
                    24,
                    item?.titleData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        }

        // Subtitle
        val subtitleView = findCachedView<ZTextView>(R.id.description)
        if (item?.subtitleData == null) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.visibility = View.VISIBLE
            subtitleView.setTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    item?.subtitleData,
                    colorId = R.color.sushi_red_400
                )
            )
        }

        // Subtitle 2
        val subtitle2View = findCachedView<ZTextView>(R.id.subtitle2)
        subtitle2View.setTextViewDefaults(
            ZTextData.fromTextData(
                23,
                item?.subtitle2Data
            )
        )

        // Right Icon
        val rightIcon = findCachedView<ZIconFontTextView>(com.razorpay.R.id.right_icon)
        if (item?.rightIcon == null) {
            rightIcon.visibility = View.GONE
        } else {
            rightIcon.visibility = View.VISIBLE
            // Only the button's prefixIcon is bound; its other fields are not read here.
            rightIcon.bindIconFont(item?.rightIcon?.prefixIcon)
        }
    }

    // Looks a view up once and keeps it for later calls; views not found are not cached.
    private fun <T : View> findCachedView(id: Int): T {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked because of erasure, so a wrong T surfaces as a ClassCastException
        // where the caller uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * The callback type the constructor accepts; it is handed to SnippetClickListener together
     * with this view.
     */
    interface ItemClickListener {
        fun onType28ItemClicked(item: ImageTextSnippetDataType28?)
    }
}
