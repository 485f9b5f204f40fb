/*
 * Renders a GarraniaImageTextSnippetDataType16 as a vertical card with a rounded, bordered
 * background. The card holds an image, a tag, a button, a title, three subtitles and a list of
 * info rows. Construction inflates the layout, paints the default background and wires click
 * listeners that read the stored data and the interaction at click time. setData stores the model,
 * repaints the background from its colours and binds each child view. It rebuilds the info rows
 * from scratch on every call.
 */
package com.elnenor.uikit.torlaNia.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setPaddingFromResources
import compat.ColorResolver
import data.DataReceiver

/**
 * interaction can be assigned after construction, because the listeners look it up only when a
 * click happens.
 */
class GarraniaImageTextSnippetType16 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<GarraniaImageTextSnippetDataType16> {
    /**
     * The last non-null model given to setData. The click listeners and applyBackground read it,
     * and it is null until the first non-null bind.
     */
    private var data: GarraniaImageTextSnippetDataType16? = null

    interface Interaction {
        fun onFImageTextSnippetType16ItemClicked(
            data: GarraniaImageTextSnippetDataType16?
        )

        fun onFImageTextSnippetType16ButtonClicked(
            buttonData: ButtonData?
        )
    }

    /**
     * Inflation must come first so that findViewById can find the button. applyBackground runs
     * here while data is still null, so the card shows the white fill and grey border before any
     * bind.
     */
    init {
        inflate(
            context,
            R.layout.layout_garrania_image_text_snippet_type_16,
            this
        )
        applyBackground()

        // Clicks before the first bind are ignored because data is still null.
        setOnClickListener {
            data?.let { it1 -> interaction?.onFImageTextSnippetType16ItemClicked(it1) }
        }
        findViewById<ZButton>(R.id.button).setOnClickListener(){
            // Fires only when the bound model carries buttonData.
            data?.buttonData?.let { it1 -> interaction?.onFImageTextSnippetType16ButtonClicked(it1) }
        }
        this.orientation = VERTICAL
        setPaddingFromResources(this, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
    }

    /** Background and border from data; the defaults before any data. */
    private fun applyBackground() {
        val radius = resources.getDimension(R.dimen.dimen_10)

        // The eight radii are x and y pairs for the four corners, so every corner gets the same
        // dimen_10 rounding.
        applyShapeBackgroundDefaults(
            backgroundColor =
                context.resolveColor(data?.bgColor)
                    ?: ColorResolver.getColor(context, R.color.sushi_white),
            radii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            ),
            strokeColor =
                context.resolveColor(data?.borderColor)
                    ?:ColorResolver.getColor( context, R.color.sushi_grey_200),
            strokeWidth = resources.getDimension(R.dimen.half_dp).toInt()
        )
    }

    /**
     * Null hides the whole snippet and returns early, without touching the child views or the
     * stored data. Non-null makes the snippet visible again, so a reused view that an earlier null
     * bind hid comes back.
     */
    override fun setData(data: GarraniaImageTextSnippetDataType16?) {
        if (data == null) {
            this.visibility = GONE
            return
        } else {
            this.visibility = VISIBLE
        }
        this.data = data
        // Runs again now that bgColor and borderColor are known. A colour that does not resolve
        // falls back to its default.
        applyBackground()

        data.imageData?.let {
            findViewById<ZRoundedImageView>(R.id.image).visibility = VISIBLE
            // ROUNDED uses sushi_spacing_mini, CIRCLE uses half the viewport height, and every
            // other type gets dimen_0.
            val cornerRadius: Float = when (it.type) {
                ImageType.ROUNDED -> {
                    resources.getDimension(R.dimen.sushi_spacing_mini)
                }
                ImageType.CIRCLE -> {
                    // Half of the viewport height, using integer division
                    it.imageDimensionInterface?.viewportHeight?.takeIf { it != Int.MIN_VALUE }?.let {
                        (it / 2).toFloat()
                    } ?: resources.getDimension(R.dimen.size_20)
                }
                else -> {
                    resources.getDimension(R.dimen.dimen_0)
                }
            }
            // The image is sized only when its layout params are RelativeLayout params. Otherwise
            // params is null and the layout's own size stands.
            val params: RelativeLayout.LayoutParams? =
                findViewById<ZRoundedImageView>(R.id.image).layoutParams as? RelativeLayout.LayoutParams
                    ?: null
            // Width and height are both taken from viewportHeight, so the image is square. A
            // missing height, or Int.MIN_VALUE, falls back to size_42 pixels.
            params?.apply {
                this.height =
                    it?.imageDimensionInterface?.viewportHeight.takeIf { it != Int.MIN_VALUE } ?: resources.getDimensionPixelSize(
                        R.dimen.size_42
                    )
                this.width =
                    it?.imageDimensionInterface?.viewportHeight.takeIf { it != Int.MIN_VALUE } ?: resources.getDimensionPixelSize(
                        R.dimen.size_42
                    )
            }
            findViewById<ZRoundedImageView>(R.id.image)?.setCornerRadius(cornerRadius)
            findViewById<ZRoundedImageView>(R.id.image).loadZImage(it)
        } ?: run {
            // INVISIBLE rather than GONE keeps the image's space reserved in the layout.
            findViewById<ZRoundedImageView>(R.id.image).visibility = INVISIBLE
        }
        findViewById<ZTag>(R.id.tagData)?.applyZTagData(data.tagData)
        val buttonROundedCorner = context.getDimenPixels(R.dimen.sushi_spacing_micro)
        findViewById<ZButton>(R.id.button).setCornerRadius(buttonROundedCorner)
        findViewById<ZButton>(R.id.button).bindData(data.buttonData, R.dimen.dimen_0)
        findViewById<ZTextView>(R.id.title).bindTextViewDefaults(data.titleData)
        findViewById<ZTextView>(R.id.subtitle1).bindTextViewDefaults(data.subtitleData1)
        findViewById<ZTextView>(R.id.subtitle2).bindTextViewDefaults(data.subtitleData2)
        findViewById<ZTextView>(R.id.subtitle3).bindTextViewDefaults(data.subtitleData3)

        // An empty list takes the else branch just as a null one does, so the container appears
        // only when it has at least one row.
        if (this.data?.infoContainers != null && (this.data?.infoContainers?.size ?: 0) > 0) {
            findViewById<LinearLayout>(R.id.info_container).visibility = VISIBLE
            // Clearing first stops rows from an earlier bind piling up when the view is reused.
            findViewById<LinearLayout>(R.id.info_container).removeAllViews()
            this.data?.infoContainers?.forEachIndexed { index, it ->
                findViewById<LinearLayout>(R.id.info_container).addView(
                    AcademyMembershipInfoView(context = context).apply {
                        setData(it)
                    }

                )
                // A separator follows every row except the last. With two containers, index 0 gets
                // one and index 1 does not.
                if (index != (this.data?.infoContainers?.size?.minus(1) ?: 0)) {
                    findViewById<LinearLayout>(R.id.info_container).addView(
                        ZSeparator(context = context).apply {
                            setTopIntented(true)
                            setBottomIntented(true)
                            setSeparatorColor(ColorResolver.getColor( context, R.color.sushi_grey_200))
                        }
                    )
                }
            }
        } else {
            // The container is hidden with no rows removed, since its contents are never shown
            // while it is GONE.
            findViewById<LinearLayout>(R.id.info_container).visibility = GONE
        }
    }
    companion object{
        const val DEFAULT_INDEX = 0
    }

}
