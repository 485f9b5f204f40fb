/*
 * Renders a tappable card: a rounded, center-cropped image that fills the frame, an overlay icon
 * in the bottom-right corner, and a vertical text column anchored to the bottom with a title above
 * a description. The init block builds the whole view tree once. setData then rebinds it for each
 * item: it switches the press scale animation off for checkable data, binds both texts, and hands
 * off to setSelectionIfCheckable, which drives the icon, the image and the gradient foreground.
 * Both methods write currentData, so it holds the last item bound.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type5

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.snippet.click2.SnippetClickListener
import app.snippet.imagetext5.ImageTextType5ClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver

/**
 * Implements DataReceiver, whose setData entry point is overridden below. Clicks are routed
 * through the SnippetClickListener attached in init.
 */
class ZImageTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType5ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType5> {

    /**
     * Last item passed to setData or setSelectionIfCheckable. It stays null until the first
     * non-null bind, because both methods return early on null.
     */
    @JvmField var currentData: ImageTextSnippetDataType5? = null
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val descriptionView = ZTextView(context)
    private val iconView = ZIconFontTextView(context)
    /**
     * Base spacing in pixels, used as the margin on all four sides of the text column.
     */
    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        setOnClickListener(SnippetClickListener(this))
        // Default press animation. setData later reloads it or clears it for each item.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        imageView.layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.corner_radius_base))
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        imageView.aspectRatio = 0.84F
        // The image is added first, so the icon and the text column added after it draw on top of
        // it.
        addView(imageView)

        val iconLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        iconLayoutParams.setMargins(
            0,
            0,
            iconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            iconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        )
        // The icon is inset by the macro spacing on the right and bottom edges only, with no top
        // or left margin.
        iconLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        iconView.layoutParams = iconLayoutParams
        iconView.setTextColor(iconView.context.resources.getColor(R.color.sushi_white))

        addView(iconView)

        val linearLayout = LinearLayout(context)
        val viewLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewLayoutParams.setMargins(spacing, spacing, spacing, spacing)
        viewLayoutParams.gravity = Gravity.BOTTOM
        linearLayout.layoutParams = viewLayoutParams
        linearLayout.orientation = LinearLayout.VERTICAL

        // The title is added before the description, so in the vertical column it sits above it.
        setTitleView(linearLayout)
        setDescription(linearLayout)
        addView(linearLayout)
    }

    private fun setDescription(linearLayout: LinearLayout) {
        descriptionView.setTextColor(
            ContextCompat.getColor(
                descriptionView.context,
                R.color.sushi_grey_300
            )
        )
        // Text type 12 and grey_300 are the same values setData uses when it binds the subtitle,
        // so the style does not change on binding.
        descriptionView.setTextViewType(12)
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.addView(descriptionView, frameLayoutParams)
    }

    private fun setTitleView(linearLayout: LinearLayout) {
        titleView.setTextColor(
            ContextCompat.getColor(
                titleView.context,
                R.color.sushi_white
            )
        )

        // Type 25 and white match what setData passes when it binds the title.
        titleView.setTextViewType(25)

        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.addView(titleView, frameLayoutParams)
    }

    /**
     * Applies the selection visuals: overlay icon, image and gradient foreground. Null data leaves
     * the view untouched. Being public, it can refresh these visuals without rebinding the texts.
     */
    fun setSelectionIfCheckable(data: ImageTextSnippetDataType5?) {
        data ?: return

        // Handle image with overlay icon
        data.imageData?.takeIf { data.isSelected && data.checkable }?.let { imageData ->
            val overlayIcon = imageData.overlayIcon ?: IconData(
                "e93b",
                R.dimen.sushi_spacing_loose,
                ColorData("white", "500")
            )
            // Reached only when the item is both selected and checkable. If no overlayIcon is
            // supplied, the built-in IconData above is bound instead.
            iconView.visibility = View.VISIBLE
            iconView.bindIconFont(overlayIcon)
        } ?: run {
            // Every other case, including an item that is selected but not checkable, removes the
            // icon without reserving space.
            iconView.visibility = View.GONE
        }

        // Load image
        imageView.loadImage(data.imageData)

        // Handle bottom rounded gradient foreground
        if (data.titleData != null || data.subtitleData != null || (data.checkable && data.isSelected)) {
            // A gradient is needed whenever text or the selection icon sits over the image.
            // Example: titleData and subtitleData are null, checkable is true and isSelected is
            // false, so the else branch runs and clears the foreground.
            val drawable: Drawable? = context.getDrawable(R.drawable.gradient_bottom_rounded)
            // The image foreground is only touched on API 23 and above. On older devices it keeps
            // whatever it had before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageView?.foreground = drawable
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageView?.foreground = null
            }
        }

        currentData = data
    }

    override fun setData(data: ImageTextSnippetDataType5?) {
        data ?: return
        // Checkable items drop the press scale animation. Other items reload it, because an
        // earlier checkable bind on this view may have cleared it.
        if (data.checkable) {
            stateListAnimator = null
        } else {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
        }

        // The title is bound with text type 25 and white, and the subtitle below with type 12 and
        // grey_300, matching the styles set in init.
        titleView.bindTextViewDefaults(
            ZTextData.fromTextData(
                25,
                data.titleData,
                colorResId = R.color.sushi_white
            )
        )
        descriptionView.bindTextViewDefaults(
            ZTextData.fromTextData(
                12,
                data.subtitleData,
                colorResId = R.color.sushi_grey_300
            )
        )

        // The image and selection visuals are applied last, and currentData is then set again to
        // the same item.
        setSelectionIfCheckable(data)
        currentData = data
    }
}
