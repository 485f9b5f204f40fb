/*
 * Renders an ImageTextSnippetDataType8 as a vertical card. The constructor inflates the layout and
 * sets the image ratio and press animation once, and setData then binds each field to a child view
 * on every call. Each optional part sets both its shown and its hidden state, so a view that is
 * rebound keeps nothing from the earlier item. The bound item is stored in snippetData only after
 * every view is filled.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import data.DataReceiver
import telnoTia.ImageTextType8ClickListener
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_8.view.*
import app.snippet.imagetext6.SnippetClickListener

class ZImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextType8ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType8> {

    @JvmField var snippetData: ImageTextSnippetDataType8? = null
    /**
     * Set only from the constructor argument in init; setData does not read it.
     */
    var interaction: ImageTextType8ClickListener? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        this.interaction = interaction
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_image_text_snippet_type_8, this)
        // The image ratio is fixed at 1.15 for every item and is set here once, not on each bind.
        imageContainer.aspectRatio = 1.15f
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Lets the scaled card and the tag, which setData shifts left, draw outside this layout's
        // bounds.
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType8?) {
        // Null data leaves both the views and snippetData as they were.
        data ?: return
        // Any missing margin falls back to dimen_0, so only the start and end margins come from
        // the config.
        data.layoutConfigData?.apply {
            this@ZImageTextSnippetType8.setMarginsFromResourcesDefaults(
                marginStart ?: R.dimen.dimen_0,
                end = marginEnd ?: R.dimen.dimen_0
            )

        }
        // View.setForeground exists only from API 23, so older devices never get the gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The gradient shows only under a rating tag; it is cleared otherwise, so a reused
            // view does not keep it.
            if (data.ratingData != null) {
                imageContainer.foreground =
                    context.getDrawable(R.drawable.gradient_bottom_right_drawable)

            } else {
                imageContainer.foreground = null
            }

        }
        imageContainer.loadImage(data.imageData)
        titleTextView.bindTextViewDefaults(
            ZTextData.fromTextData(
                35,
                textData = data.titleData
            )
        )
        // A title without a font uses the semibold "500" text type.
        val textIndex = if (data.titleData?.font == null) {
            TextSizeData("semibold", "500").getTextViewType()
        } else {
            data.titleData?.font?.getTextViewType()!!
        }
        // Type 15 falls back to the default title text size
        (if (textIndex == 15) null else textIndex)?.let {
            // getDimenPixels already returns pixels, so PX units stop the size from being scaled a
            // second time.
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimenPixels(ZTextView.getTextSizeRes(textIndex)).toFloat()
            )
        }
            ?: titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimenPixels(R.dimen.sushi_textsize_050).toFloat()
            )
        // Missing title properties reset to fixed defaults: no extra letter spacing and one line.
        titleTextView.letterSpacing = data.titleData?.letterSpacing ?: 0f
        titleTextView.maxLines = data.titleData?.maxLines ?: 1
        // An empty alignment string counts as none and gives START gravity.
        val alignment = data.titleData?.alignment?.takeIf { it.isNotEmpty() }
        if (alignment != null) {
            titleTextView.gravity = alignment.getGravityForAlignment()
        } else {
            titleTextView.gravity = Gravity.START
        }
        // Subtitle and optional text both pass the theme's textColorSecondary attribute, and each
        // defaults to one line.
        subtitleTextView.bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                data.subtitleData,
                null,
                null,
                null,
                null,
                null,
                android.R.attr.textColorSecondary
            )
        )
        subtitleTextView.maxLines = data.subtitleData?.maxLines ?: 1
        optionalTextView.bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                data.optionalTextData,
                null,
                null,
                null,
                null,
                null,
                android.R.attr.textColorSecondary
            )
        )
        optionalTextView.maxLines = data.optionalTextData?.maxLines ?: 1

        // The tag shows only when its text is non-empty, and it is pulled left by the mini
        // spacing. Both branches reset the shift and the visibility, so rebinding clears the
        // earlier state.
        data.leftTagData?.takeIf { it.text.isNullOrEmpty().not() }?.let { item ->
            tag_layout.translationX =
                (-resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini))
                    .toFloat()
            tag_layout?.visibility = View.VISIBLE
            image_tag_text?.text = item.text
        } ?: run {
            tag_layout.translationX = 0f
            tag_layout?.visibility = View.GONE
        }
        // Only a null list hides the rating strip; an empty list still shows it.
        data.ratingBottomData?.let { list ->
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.let {
                it.bindData(list, null)
            }
        } ?: run {
            ratingSnippet?.visibility = View.GONE
        }

        // A color that cannot be resolved gives transparent, the same as a null color.
        if (data.bgColor != null) {
            setBackgroundColor(
                imageContainer.context.resolveColor(data.bgColor)
                    ?: ContextCompat.getColor(
                        imageContainer.context,
                        R.color.color_transparent
                    )
            )
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    imageContainer.context,
                    R.color.color_transparent
                )
            )
        }
        // SnippetClickListener receives this view; with no click action, the card is made
        // non-clickable.
        if (data.clickAction != null) {
            setOnClickListener(SnippetClickListener(this))
        } else {
            isClickable = false
        }
        // Stored last, after every child view has been bound.
        snippetData = data
    }
}
