/*
 * Builds a vertical card with a full-width image above a bottom container that holds the title,
 * subtitle and description text views. All views are created and added once in init, and setData
 * later only fills them from an ImageTextSnippetDataType23. Clicks go through a
 * SnippetClickListener given this view, and a state-list animator loaded from scale_animator
 * reacts to the card's press state. The three text views get their layout margins from one shared,
 * mutable params object, so the order of the setup calls in init decides each child's spacing.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type23

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.snippet.click2.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import corners.CornerRadiusOwner
import data.DataReceiver
import evleto3.EvleTo3Interaction

class ZImageTextSnippetType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: EvleTo3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType23>,CornerRadiusOwner {

   /**
    * The four child views are created eagerly, so setData can bind to them without null checks.
    */
   private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val descriptionView: ZTextView = ZTextView(context)

    /**
     * Used as the bottom margin of the text container, which keeps space under the last line of
     * text.
     */
    private val baseSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * The title and subtitle are added with copies of this instance, and the description with the
     * instance itself. Each setter below changes it before adding, so earlier children keep their own values.
     */
    private val childParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    /**
     * Holds the last non-null data passed to setData and stays null until the first such call.
     */
    @JvmField var data: ImageTextSnippetDataType23? = null

    /**
     * The corner radius in pixels that this card reports as a CornerRadiusOwner; init sets it to
     * corner_radius_base.
     */
    var cornerRadius: Float = 0f



    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        stateListAnimator = AnimatorInflater
            .loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(SnippetClickListener(this))
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_100))
        cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        orientation = VERTICAL
        // Main Image
        imageView.apply {
            // LinearLayout converts these MarginLayoutParams into its own LayoutParams when the
            // view is added, keeping MATCH_PARENT in both directions.
            layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // setData passes the same 1.66 ratio to loadImage, so the two values should change
            // together.
            aspectRatio = 1.66f
        }
        addView(imageView)
        val bottomContainer = LinearLayout(getContext()).apply {
            val margin = getDimenPixels(context, R.dimen.sushi_spacing_macro)
            val container = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // The container has no bottom padding, so this margin alone separates the text
                // from the card's bottom edge.
                setMargins(0, 0, 0, baseSpacing)
                gravity = Gravity.BOTTOM
            }
            layoutParams = container
            orientation = VERTICAL
            setPadding(margin, margin, margin, 0)
        }
        // The order matters because each setter changes childParams before adding its view. The
        // title copy has zero margins, the subtitle copy has a micro top margin, and the
        // description gets the instance with a base top margin and bottom gravity.
        setTitleView(bottomContainer)
        setSubTitle(bottomContainer)
        setDescription(bottomContainer)
        addView(bottomContainer)
    }

    private fun setTitleView(container: LinearLayout) {
        titleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
            setTextViewType(24)
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
        }
        container.addView(titleView, LayoutParams(childParams))
    }

    private fun setSubTitle(container: LinearLayout) {
        subtitleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(21)
            setLines(2)
            ellipsize = TextUtils.TruncateAt.END
        }

        // The title's copy was made before this change, so the title keeps its zero top margin.
        childParams.setMargins(0, getDimenPixels(context, R.dimen.sushi_spacing_micro), 0, 0)
        container.addView(subtitleView, LayoutParams(childParams))
    }

    private fun setDescription(container: LinearLayout) {
        descriptionView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(22)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        childParams.gravity = Gravity.BOTTOM
        childParams.setMargins(0, getDimenPixels(context, R.dimen.sushi_spacing_base), 0, 0)
        // The description is added with the shared instance rather than a copy, so any later
        // change to childParams would also move this view.
        container.addView(descriptionView, childParams)
    }

    override fun setData(data: ImageTextSnippetDataType23?) {
        // Null input returns early, so the views keep showing the previous content and this.data
        // stays unchanged.
        if (data == null) return
        this.data = data

        imageView.loadImage(data.imageData, 1.66f)

        val titleText =  ZTextData.fromTextData(
            type = 35,
            textData = data.titleData,
            colorId1 = R.color.sushi_black
        )

        val subtitleText = ZTextData.fromTextData(
            type = 22,
            textData = data.subtitleData,
            colorId1 = R.color.sushi_grey_700
        )

        val descriptionText = ZTextData.fromTextData(
            type = 22,
            textData = data.subtitle2Data,
            colorId1 = R.color.sushi_grey_700
        )
        titleView.bindTextViewDefaults(titleText)
        subtitleView.bindTextViewDefaults(subtitleText)
        descriptionView.bindTextViewDefaults(descriptionText)

        // These limits are set after binding, so they are the values the views end up with. If the
        // matching TextData is null or gives no maxLines, the defaults 2, 1 and 1 match the line
        // limits set in init.
        subtitleView.maxLines = data.subtitleData?.maxLines ?: 2
        titleView.maxLines = data.titleData?.maxLines ?: 1
        descriptionView.maxLines = data.subtitle2Data?.maxLines ?: 1

    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
