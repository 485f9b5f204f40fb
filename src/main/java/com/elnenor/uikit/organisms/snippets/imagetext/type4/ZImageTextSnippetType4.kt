/*
 * Builds and binds a vertical card view: a framed image with a second rounded image layered behind
 * it, then a title and a subtitle underneath. The init block builds the whole view tree once, and
 * setData only pushes content into the existing child views. On each bind, setData turns the
 * data's image, title and subtitle into display models with theme-colour defaults. It then stores
 * the data in snippetData. The click listener receives this view, so code that handles a click can
 * read the stored data back from it.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.snippet.click2.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import imagetext4.ImageTextType4Interaction

/**
 * The interaction property is only stored here and is never called inside this class.
 */
class ZImageTextSnippetType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType4Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType4> {

    /**
     * The main image, which sits inside imageContainer so that the container's padding leaves room
     * for its stroke.
     */
    private val imageView = ZRoundedImageView(context)
    private val imageContainer = FrameLayout(context)
    /**
     * A square image with a stack drawable as its background, layered behind the framed main
     * image.
     */
    private val stackImageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    /**
     * Spacing in whole pixels, reused for the stack image's side margins and the text paddings.
     */
    private val miniSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    init {
        orientation = VERTICAL
        // The scale animator runs on press and other state changes, and the click listener is
        // attached to the whole card.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(SnippetClickListener(this))

        // The stack image is added to this frame before imageContainer, so it is drawn underneath
        // the main image.
        val imageContainerLayout = FrameLayout(context)
        val stackParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Insetting the stack image on both sides makes it narrower than the framed image in
            // front of it.
            marginStart = miniSpacing
            marginEnd = miniSpacing
        }
        stackImageView.background = ContextCompat.getDrawable(
            stackImageView.context,
            R.drawable.ic_image_stack_top
        )
        stackImageView.aspectRatio = 1F

        imageContainerLayout.addView(stackImageView, stackParams)

        // The front container is pushed down by z_spacing_10, which leaves a strip of the stack
        // image visible above it.
        val containerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
        }

        imageContainer.apply {
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            setPadding(padding, padding, padding, padding)
        }

        imageView.apply {
            // A ratio of 0.88 makes the main image a little taller than the square stack image
            // behind it.
            aspectRatio = 0.88F
            scaleType = ImageView.ScaleType.CENTER_CROP
            cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        }

        imageContainerLayout.apply {
            // The elevation is set on the outer frame, so the shadow covers both layered images
            // together.
            elevation = resources.getDimension(R.dimen.elevation_medium)
        }

        imageContainer.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        imageContainerLayout.addView(imageContainer, containerParams)

        addView(imageContainerLayout)

        // The title and subtitle share one full-width, wrap-height params object.
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        titleView.apply {
            setTextViewType(14)
            setTextColor(context.getThemeColor(android.R.attr.textColorPrimary))
            // The title gets padding only on top and the subtitle only at the bottom, so the text
            // block has miniSpacing above and below.
            setPadding(0, miniSpacing, 0, 0)
        }

        addView(titleView, params)

        subtitleView.apply {
            setTextColor(context.getThemeColor(android.R.attr.textColorSecondary))
            setTextViewType(12)
            setPadding(0, 0, 0, miniSpacing)
        }

        addView(subtitleView, params)
    }

    /**
     * If zImageData is null, the previous background and image stay in place.
     */
    private fun setImageView(zImageData: ZImageData?) {
        zImageData?.apply {
            // The stroke width uses the same pico dimension as imageContainer's padding, so the
            // stroke fits inside that padding.
            setSolidBackgroundWithStrokeDefaults(
                imageContainer,
                getBgColor(context),
                bgCornerRadius = resources.getDimension(R.dimen.corner_radius_base),
                borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                borderSize = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            imageView.loadZImage(this)
        }
    }

    @JvmField var snippetData: ImageTextSnippetDataType4? = null

    override fun setData(data: ImageTextSnippetDataType4?) {
        // The view is bound even when data is null, because the properties are read through safe
        // calls.
        setImageView(
            ZImageData.fromImageData(
                data?.imageData,
                defaultColorResId = android.R.attr.colorBackground
            )
        )
        // The 14 and 12 passed here match the text types set in init, so bound text keeps the same
        // style.
        titleView.bindTextViewDefaults(
            ZTextData.fromTextData(
                14,
                data?.titleData,
                defaultColorResId = android.R.attr.textColorPrimary
            )
        )

        subtitleView.bindTextViewDefaults(
            ZTextData.fromTextData(
                12,
                data?.subtitleData,
                defaultColorResId = android.R.attr.textColorSecondary
            )
        )

        // The data is stored only after every child view has been bound.
        snippetData = data
    }
}
