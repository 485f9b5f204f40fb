/*
 * Renders an ImageTextSnippetDataType7 as a rounded image that fills the card, with a column of
 * title, subtitle and description text pinned to its bottom edge. The init block builds every
 * child view once, and setData only rebinds their content, so the same view can be reused for
 * another item. A tap reaches interaction only when the bound data carries a click action.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver
import garrania.snippet.imagetext7.ImageTextType7Listener

class ZImageTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType7Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType7> {

    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subTitleView = ZTextView(context)
    private val descriptionView = ZTextView(context)
    /**
     * Holds the last non-null item passed to setData, which the click listener reads; while it is
     * null, taps do nothing.
     */
    @JvmField var data: ImageTextSnippetDataType7? = null
    /**
     * Used as the margin on all four sides of the text column.
     */
    private val spacing: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    // Shared by all three text views
    private val textLayoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    init {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The run block is reached only when clickAction is non-null. The listener receives the
        // whole data object, not the action, and nothing happens if interaction is null.
        setOnClickListener { data?.clickAction?.run { interaction?.onImageTextType7Click(this@ZImageTextSnippetType7.data) } }
        imageView.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The black background shows in the image area until loadImage draws over it.
        imageView.setBackgroundColor(Color.BLACK)
        imageView.cornerRadius =
            imageView.resources.getDimension(R.dimen.corner_radius_base)
        // This ratio is the same 1.46 passed to loadImage in setData; the two must be changed
        // together.
        imageView.aspectRatio = 1.46f
        // View.foreground needs API 23, so older devices show the image without this overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageView.foreground = imageView.context.getDrawable(R.drawable.gradient_bottom_rounded)
        }
        addView(imageView)
        // Gravity.BOTTOM places the column at the bottom of the frame. Because it is added after
        // imageView, it is drawn on top of the image.
        val contentContainer = LinearLayout(getContext()).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(spacing, spacing, spacing, spacing)
                gravity = Gravity.BOTTOM
            }
            orientation = LinearLayout.VERTICAL
        }
        // The order of these calls sets the top-to-bottom order in the column: title, then
        // subtitle, then description.
        contentContainer.setTitleView()
        contentContainer.setSubTitle()
        contentContainer.setDescription()
        addView(contentContainer)
    }

    private fun LinearLayout.setDescription() {
        descriptionView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_300))
            setTextViewType(12)
        }
        textLayoutParams.gravity = Gravity.BOTTOM
        addView(descriptionView, textLayoutParams)
    }

    private fun LinearLayout.setSubTitle() {
        subTitleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
            setTextViewType(11)
            // The subtitle may wrap to two lines, while the title is cut to one line with an
            // ellipsis.
            maxLines = 2
        }

        addView(subTitleView, textLayoutParams)
    }

    private fun LinearLayout.setTitleView() {
        titleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
            setTextViewType(25)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        addView(titleView, textLayoutParams)

    }

    override fun setData(snippetData: ImageTextSnippetDataType7?) {
        // A null argument returns before anything changes, so the view keeps the previous item's
        // content and click target.
        snippetData ?: return

        data = snippetData
        imageView.loadImage(snippetData.imageData, 1.46f)
        // The text types 25, 11 and 12 and the colors here are the same values applied in
        // setTitleView, setSubTitle and setDescription. Changing one place alone lets the initial
        // and bound styling differ.
        titleView.bindTextViewDefaults(ZTextData.create(25, snippetData.titleData, colorRes = R.color.sushi_white))
        subTitleView.bindTextViewDefaults(ZTextData.create(11, snippetData.subtitleData, colorRes = R.color.sushi_white))
        descriptionView.bindTextViewDefaults(ZTextData.create(12, snippetData.subtitle2Data, colorRes = R.color.sushi_grey_300))
    }

    companion object {
        private const val ZERO = 0
    }
}
