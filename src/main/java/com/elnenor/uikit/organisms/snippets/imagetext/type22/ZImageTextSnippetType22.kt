/*
 * Binds an ImageTextSnippetDataType22 to a card layout built from a fixed XML file. The
 * constructor inflates the layout, sets the click listener, press animation and rounded info
 * badge, and caches four child views. setData then reports an impression once per data object and
 * loads the image. It shows or hides each optional part according to whether its field is null,
 * and keeps the bound data in data.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type22

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.snippet.click2.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.setOvalBackground
import data.DataReceiver
import app.imagetext.listeners.EvleTo2Listener

/**
 * interaction may be null, in which case no impression callback is made.
 */
class ZImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: EvleTo2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType22> {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only at the end of a non-null setData, so it holds the last data that was fully
     * bound.
     */
    @JvmField var data: ImageTextSnippetDataType22? = null
    var interaction: EvleTo2Listener?
    private val cornerRadius: Int
    private lateinit var imageView: ZRoundedImageView
    private lateinit var infoView: ZTextView
    private lateinit var titleView: ZTextView
    private lateinit var playButtonView: ZIconFontTextView

    /**
     * cornerRadius is assigned before init runs, because the info view's outline provider reads it
     * to round its corners.
     */
    init {
        this.interaction = interaction
        cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        init(context)
    }

    /**
     * Must run before setData, since it assigns the lateinit views that setData uses.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.layout_image_text_snippet_type_22, this)
        setOnClickListener(SnippetClickListener(this))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageView = findViewById(com.razorpay.R.id.image)
        // Matches the 0.75 ratio passed to loadImage in setData, so the image box and the loaded
        // image share one shape.
        imageView.aspectRatio = 0.75f
        infoView = findViewById(R.id.infoTextView)
        // Rounds the info badge to cornerRadius and turns on clipping, so its red background
        // follows the rounded corners.
        infoView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.let {
                    outline?.setRoundRect(0, 0, it.width, it.height, cornerRadius.toFloat())
                    it.clipToOutline = true
                }
            }
        }

        titleView = findViewById(R.id.titleTextView)
        playButtonView = findViewById(R.id.playButton)

        playButtonView.setOvalBackground(
            resources.getColor(R.color.color_black_alpha_forty_four),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    override fun setData(data: ImageTextSnippetDataType22?) {
        // A null bind returns early and leaves the previous content and the data field as they
        // were.
        if (data == null) return
        // isTracked is stored on the data object itself. Binding the same object again, for
        // example after recycling, does not report the impression twice.
        if (!data.isTracked) {
            data.isTracked = true
            interaction?.onEvleTo2Impression(data)
        }
        imageView.loadImage(data.imageData, 0.75f)
        playButtonView.visibility = if (data.showPlayButton == 1) View.VISIBLE else View.GONE
        // When infoData is present the badge gets white text on a red background. When it is null
        // the badge is hidden.
        data.infoData?.let {
            infoView.bindTextViewDefaults(
                ZTextData.fromTextData(type = 23, data = it, colorResId = R.color.sushi_white)
            )
            infoView.setBackgroundColor(resources.getColor(R.color.sushi_red_600))
            infoView.visibility = View.VISIBLE
        } ?: run {
            infoView.visibility = View.GONE
        }
        titleView.bindTextViewDefaults(
            ZTextData.fromTextData(type = 14, data = data.titleData, colorAttr = android.R.attr.textColorPrimary)
        )
        // Title fonts of type 15 or without a known type use the default title size
        val titleTextType = data.titleData?.font?.let { getTextViewType(it) }
        when {
            // For example, a font that resolves to type 13 takes its size from
            // ZTextView.getTextSizeRes(13). A null font, an unresolved type or type 15 all fall
            // back to sushi_textsize_050.
            titleTextType != null && titleTextType != 15 -> titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimenPixels(ZTextView.getTextSizeRes(titleTextType)).toFloat()
            )
            else -> titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimenPixels(R.dimen.sushi_textsize_050).toFloat()
            )
        }
        // Null letter spacing falls back to 0.2 rather than to the view's own default.
        titleView.letterSpacing = data.titleData?.letterSpacing ?: 0.2f

        // Each subtitle view is looked up by id on every bind, not cached. A null field hides its
        // view, so a recycled card shows no stale text.
        data.subtitleData?.let {
            findViewById<ZTextView>(R.id.subtitleTextView).bindTextViewDefaults(
                ZTextData.fromTextData(type = 12, data = it, colorAttr = android.R.attr.textColorSecondary)
            )
            findViewById<ZTextView>(R.id.subtitleTextView).visibility = View.VISIBLE
        } ?: run {
            findViewById<ZTextView>(R.id.subtitleTextView).visibility = View.GONE
        }
        data.subtitle2Data?.let {
            findViewById<ZTextView>(R.id.subtitle2TextView).bindTextViewDefaults(
                ZTextData.fromTextData(type = 21, data = it, colorAttr = android.R.attr.textColorSecondary)
            )
            findViewById<ZTextView>(R.id.subtitle2TextView).visibility = View.VISIBLE
        } ?: run {
            findViewById<ZTextView>(R.id.subtitle2TextView).visibility = View.GONE
        }
        data.subtitle3Data?.let {
            findViewById<ZTextView>(R.id.subtitle3TextView).bindTextViewDefaults(
                ZTextData.fromTextData(type = 2, data = it, colorResId = R.color.sushi_grey_300)
            )
            findViewById<ZTextView>(R.id.subtitle3TextView).visibility = View.VISIBLE
        } ?: run {
            findViewById<ZTextView>(R.id.subtitle3TextView).visibility = View.GONE
        }
        // The logo loads with a transparent placeholder, so nothing shows until the image arrives.
        data.logoData?.let {
            findViewById<ZRoundedImageView>(R.id.logo).loadZImage(
                ZImageData.fromImageData(data = it, roundingStyle = 5, placeholderResId = R.color.color_transparent)
            )
            findViewById<ZRoundedImageView>(R.id.logo).visibility = View.VISIBLE
        } ?: run {
            findViewById<ZRoundedImageView>(R.id.logo).visibility = View.GONE
        }

        // The safe call skips the button when the layout has no rightAction view. data.button is
        // passed even when it is null.
        findViewById<ZButton>(R.id.rightAction)?.let { ZButton.applyData(it, data.button) }
        this.data = data
    }
}
