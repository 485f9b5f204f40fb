/*
 * A vertical LinearLayout card that inflates a fixed layout and, on each setData, binds a main
 * image, title, subtitle, an optional bottom row with a button, tags, a row of overlapping player
 * images and a rebuilt row of buttons with an optional rating tag. Child views are found by id
 * once and kept in viewCache, so later binds reuse them. The bound item is kept in data, and the
 * card, bottom button and generated buttons report clicks through the InteractionListener. The
 * background is drawn once at construction and redrawn on every bind.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.typeX

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.elnenor.uikit.utils.getDimenPixels
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonAlignment
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.utils.*
import compat.ColorResolver
import data.DataReceiver

class ZV2ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<V2ImageTextSnippetDataType34> {

    /**
     * Holds child views by resource id. Only non-null lookups are stored, so an id that is not
     * found is searched again on every call.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()

    init {
        // Property initializers and init blocks run in text order, so viewCache already exists
        // here and the inflated children exist before any findCachedView call.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_34, this)
    }

    @JvmField var data: V2ImageTextSnippetDataType34? = null

    /**
     * Returns the cached view if one exists. Otherwise it searches the hierarchy and caches the
     * result only when it is non-null.
     */
    fun findCachedView(resId: Int): View? =
        viewCache[resId] ?: findViewById<View>(resId).apply {
            if (this != null) viewCache[resId] = this
        }

    companion object {
        /**
         * Index of the first player image, which is the only one that keeps a zero left margin.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Pixel size used for the main image's width or height when the data leaves that dimension
     * null.
     */
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_80)

    init {
        // Clipping is turned off so that children reaching past their parent's bounds are not cut
        // off.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        orientation = VERTICAL

        // Before the first setData, data is null and a click reports nothing.
        setOnClickListener {
            data?.let { interaction?.onV2ImageTextSnippetType34Clicked(it) }
        }

        applyShadowBackground()
    }

    private fun applyShadowBackground() {
        // The radius fills only the last four of the eight array entries. The first four stay
        // zero, so only the corners described by the second half are rounded.
        val cornerRadius = resources.getDimension(R.dimen.dimen_10)

        // At construction `data` is still null, so this check sees null and the else branch
        // decides the initial background. setData applies it again for the bound data.
        if (data?.shouldShowShadow == true) {
            // Both branches use the same white fill and corner radii. Only the stroke differs: a
            // transparent femto-width stroke here, and a grey one-and-a-half stroke otherwise.
            applyShapeBackgroundDefaults(
                color = ColorResolver.getColor(context, R.color.sushi_white),
                cornerRadiusArray = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                ),
                strokeColor = ColorResolver.getColor(context, R.color.color_transparent),
                strokeWidth = resources.getDimension(R.dimen.sushi_spacing_femto).toInt()
            )
        } else {
            applyShapeBackgroundDefaults(
                color = ColorResolver.getColor(context, R.color.sushi_white),
                cornerRadiusArray = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                ),
                strokeColor = ColorResolver.getColor(context, R.color.sushi_grey_200),
                strokeWidth = resources.getDimension(R.dimen.corner_stroke_one_half).toInt()
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType34?) {
        // A null argument leaves the previous binding, data and background unchanged.
        if (data == null) return

        this.data = data
        applyShadowBackground()

        data.imageData?.let { iData ->
            val imageCornerRadius = when (iData.type) {
                ImageType.CIRCLE -> resources.getDimension(R.dimen.size_40)
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                else -> resources.getDimension(R.dimen.dimen_0)
            }

            val imageLayoutParams = (findCachedView(R.id.imageContainer) as ZRoundedImageView).layoutParams
            (imageLayoutParams as? RelativeLayout.LayoutParams)?.let {
                // Sizes are given in dp and converted to pixels. For example, width null and
                // height 48 gives a height of 48.dpToPx() and a width of defaultImageSize. The
                // sizes are only written when the container's params are RelativeLayout params.
                it.height = iData.height?.dpToPx() ?: defaultImageSize
                it.width = iData.width?.dpToPx() ?: defaultImageSize
            }

            (findCachedView(R.id.imageContainer) as ZRoundedImageView?)?.setCornerRadius(imageCornerRadius)

            (findCachedView(R.id.imageContainer) as ZRoundedImageView?)?.loadZImage(
                ZImageData.fromImageData(
                    iData
                )
            )
        }

        (findCachedView(R.id.title) as ZTextView?)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                35,
                data.titleData
            )
        )
        (findCachedView(R.id.subtitle) as ZTextView?)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                23,
                data.subtitleData
            )
        )

        // The separator and bottom container are shown together only when bottomContainer is
        // present. Otherwise both are collapsed with GONE.
        if (data.bottomContainer != null) {
            (findCachedView(R.id.bottom_container_title) as ZTextView?)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    13,
                    data.bottomContainer?.titleData
                )
            )
            (findCachedView(R.id.bottom_container_button) as ZButton?)?.let {
                // Binds the bottom row's right button with macro spacing passed to applyData.
                ZButton.applyData(it, data.bottomContainer?.rightButton, R.dimen.sushi_spacing_macro)
            }

            (findCachedView(R.id.bottom_container_button) as ZButton).setOnClickListener {
                // This is reassigned on every bind, so a click reports the data from the latest
                // setData call. It goes through the bottom-button callback.
                interaction?.onBottomButtonCLicked(data.bottomContainer?.rightButton)
            }
            findCachedView(R.id.separator)!!.visibility = View.VISIBLE
            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.VISIBLE
        } else {
            findCachedView(R.id.separator)!!.visibility = View.GONE

            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.GONE
        }

        // The label tag is updated and shown only when tagData exists. Otherwise it is hidden and
        // keeps whatever it showed before.
        if (data.tagData != null) {
            (findCachedView(R.id.label_tag) as ZTag?)?.let {
                it.updateTag(data.tagData)
            }
            (findCachedView(R.id.label_tag) as ZTag).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.label_tag) as ZTag).visibility = View.GONE
        }

        (findCachedView(R.id.tag1) as ZTag).applyZTagData(
            ZTagData.fromTagData(data.tag1, tagType = 3)
        )

        val playerList = findCachedView(R.id.player_list) as LinearLayout

        // Clearing the row first keeps images from an earlier bind from piling up.
        playerList.removeAllViews()
        // Each entry gets a fresh ZRoundedImageView, so the row holds exactly one image per entry
        // in imagesList.
        data.imagesList?.forEachIndexed { index, imagesList ->

            val playerImage = ZRoundedImageView(context)

            imagesList.type.let {
                val radius = when (it) {
                    // Player images use smaller radii than the main image. CIRCLE uses size_12,
                    // ROUNDED uses the mini spacing, and other types get zero.
                    ImageType.CIRCLE -> resources.getDimension(R.dimen.size_12)
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
                playerImage.setCornerRadius(radius)
            }

            // Each missing dimension falls back to size_24 on its own. For example, width 30 with
            // a null height gives 30.dpToPx() by size_24.
            val height = imagesList.height?.dpToPx()
                ?: resources.getDimensionPixelSize(R.dimen.size_24)
            val width = imagesList.width?.dpToPx()
                ?: resources.getDimensionPixelSize(R.dimen.size_24)

            val playerImageLayoutParams = LayoutParams(
                width,
                height
            )
            // Player images after the first one overlap the previous image
            if (index != DEFAULT_INDEX) {
                // With three images, the first has a left margin of 0 and the second and third get
                // the negative micro spacing, which pulls each one over its neighbour.
                playerImageLayoutParams.setMargins(
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro_negative),
                    0,
                    0,
                    0
                )
            }

            playerImage.layoutParams = playerImageLayoutParams
            playerImage.loadImage(imagesList)
            playerList.addView(playerImage)
        }
        val buttons = findCachedView(R.id.buttons) as LinearLayout

        // The whole row is rebuilt on each bind, including the spacers and the rating tag added
        // below.
        buttons.removeAllViews()

        data.buttonData?.buttonList?.forEachIndexed { index, buttonData ->

            val button = ZButton(context)
            // Defaults are written into the ButtonData object itself, so they stay on the caller's
            // data after this bind. A null type becomes "text".
            buttonData.apply {
                if (this.type == null) this.type = "text"
                // Colors are filled only when both color and bgColor are null. "text" gets red on
                // white. "outline" gets red text and border on white. Any other type, for example
                // "solid", gets white on red.
                if (this.color == null && this.bgColor == null) when (this.type) {
                    "text" -> {
                        this.bgColor = ColorData("white", "500")
                        this.color = ColorData("red", "500")
                    }
                    "outline" -> {
                        color = ColorData("red", "500")
                        this.borderColor = ColorData("red", "500")
                        this.bgColor = ColorData("white", "500")
                    }
                    else -> {
                        this.bgColor = ColorData("red", "500")
                        this.color = ColorData("white", "500")
                    }
                }
                // Size defaults to "small" only when it is null.
                if (this.size == null) this.size = "small"
            }.also {
                ZButton.applyData(button, it)

                button.isAllCaps = false

                // Icon binding runs only when there is a prefix or a suffix icon. The
                // non-short-circuit `or` still gives the same result as ||.
                if ((it.prefixIcon != null) or (it.suffixIcon != null)) {
                    ButtonBinder.applyButtonData(button, it)
                }
                // This sets the gravity of the content inside the button, not the button's
                // position in the row. Any alignment other than RIGHT or LEFT, including null,
                // centres the content.
                when (it.buttonAlignment) {
                    ButtonAlignment.RIGHT -> {
                        button.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                    ButtonAlignment.LEFT -> {
                        button.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    else -> {
                        button.gravity = Gravity.CENTER
                    }
                }
                // A click listener is attached only when isActionDisabled equals 0. Any other
                // value leaves the new button without one.
                if (it.isActionDisabled == 0) {
                    button.setOnClickListener {
                        interaction?.onRightButtonClicked(buttonData)
                    }
                }
            }

            button.setCornerRadiusResource(R.dimen.sushi_corner_radius)

            // With a list of 3 buttons, size minus one is 2, so only index 2 is treated as last
            // and gets the right margin.
            val isLastItem =
                (index == (data.buttonData?.buttonList?.size ?: 0) - 1)

            val buttonLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            if (isLastItem) {
                buttonLayoutParams.rightMargin =
                    context.getDimenPixels(R.dimen.sushi_spacing_macro)
            }
            // The button is added with a copy of the prepared params, so the right margin carries
            // over.
            buttons.addView(
                button, LinearLayout.LayoutParams(buttonLayoutParams)
            )

            // Weighted spacer between consecutive buttons
            if (index != (data.buttonData?.buttonList?.size ?: 0) - 1) {
                // With 3 buttons, spacers follow indexes 0 and 1, so the row holds five children
                // before any rating tag.
                buttons.addView(
                    View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    }
                )
            }
        }
        // The rating tag is added after all buttons and spacers, so it ends up rightmost.
        if (data.ratingData != null) {
            val tag = ZTag(context, null).apply {
                updateTag(data.ratingData)
            }
            buttons.addView(tag)
        }
        // The row is shown whenever buttonData or ratingData exists. A buttonData with a null or
        // empty list still leaves the row visible with no buttons.
        if (data.buttonData != null || data.ratingData != null) {
            buttons.visibility = View.VISIBLE
        } else {
            buttons.visibility = View.GONE
        }
    }

    /**
     * The callbacks are called from the card click, the bottom-row button and each generated
     * button that has a listener.
     */
    interface InteractionListener {
        fun onV2ImageTextSnippetType34Clicked(item: V2ImageTextSnippetDataType34)
        fun onBottomButtonCLicked(item: ButtonData?)
        fun onRightButtonClicked(item: ButtonData?)
    }
}
