/*
 * Renders a card made of optional sections (a header with a session chip and image, a center block
 * with a button, a copyable bottom value, an alert, a rating row of generated buttons, and an
 * embedded info snippet) from one FImageTextSnippetDataType2. The constructor inflates a fixed
 * layout once, and setData then looks up the views by id and binds them top to bottom. Each
 * optional section is shown or hidden on every bind, so reusing the view for other data leaves no
 * stale section visible. Clicks are forwarded to the nullable interaction field, which is read
 * only when a click happens.
 */
package com.elnenor.uikit.torlaNia.type2

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineOffsetTop
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver

/**
 * The view is built in code with an extra interaction argument, so the standard XML-inflation
 * constructor shape is not provided. It implements DataReceiver so callers can push data through
 * setData. The interaction callback may be assigned before or after binding.
 */
@SuppressLint("ViewConstructor")
class FImageTextSnippetType2(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
): CoordinatorLayout(ctx, attributeSet, defStyleAttr), DataReceiver<FImageTextSnippetDataType2>{


    /**
     * Every findViewById in setData depends on ids from this layout. Inflating here, during
     * construction, guarantees the tree exists before any bind.
     */
    init {
        inflate(context, R.layout.layout_garrania_image_text_snippet_type_2, this)
    }


    /**
     * Gives each generated rating button wrap-content size and a micro right margin, which spaces
     * the buttons out in star_container. A fresh object is made per call, so no two buttons share
     * mutable params.
     */
    private fun getLinearLayoutParamsForButton(): LinearLayout.LayoutParams {
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        params.rightMargin =
            getDimenPixels(context, R.dimen.sushi_spacing_micro)
        return params
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: FImageTextSnippetDataType2?) {
        // A null payload returns at once and leaves whatever was bound before, including
        // visibility and listeners, unchanged.
        data ?: return
        val topContainerTitle = findViewById<ZTextView>(R.id.top_container_title)
       topContainerTitle.bindTextViewDefaults(ZTextData.fromTextData(35, data?.topContainer?.titleData));
        val topContainerSubTitle = findViewById<ZTextView>(R.id.top_container_subtitle)
        topContainerSubTitle.bindTextViewDefaults(ZTextData.fromTextData(24, data?.topContainer?.subtitleData));
        // The session chip is shown only when a session object exists; otherwise the whole
        // session_info container is hidden.
        if (data?.topContainer?.session != null) {
            val sessionImage = findViewById<ZRoundedImageView>(R.id.session_image)
            val sessionImageData = ZImageData.fromImageData(data.topContainer!!.session!!.imageData)
            sessionImage.bindImageIfPresent(sessionImageData)
            val sessionTitle = findViewById<ZTextView>(R.id.session_title)
            sessionTitle.bindTextViewDefaults(ZTextData.fromTextData(14, data.topContainer!!.session!!.titleData));
            findViewById<ZRoundedImageView>(R.id.session_image).loadZImage(ZImageData.fromImageData(data.topContainer!!.session!!.imageData))

            val sessionInfoContainer = findViewById<LinearLayout>(R.id.session_info)
            // resolveColor can yield null, for example for a missing ColorData, so the light red
            // fill and red border below act as defaults.
            val sessionInfoBgColor = resolveColor(context, data.topContainer!!.session!!.bgColor)
            val sessionInfoBorderColor = resolveColor(context, data.topContainer!!.session!!.borderColor)

            sessionInfoContainer.setSolidBackgroundWithStrokeDefaults(background = sessionInfoBgColor ?: ContextCompat.getColor(
                context, R.color.sushi_red_050
            ), cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_micro).toFloat(), strokeColor = sessionInfoBorderColor ?: ContextCompat.getColor(
                context, R.color.sushi_red_200
            ), strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one))
            sessionInfoContainer.visibility = View.VISIBLE


        }
        else{
            findViewById<LinearLayout>(R.id.session_info).visibility = View.GONE
        }
        // The header button shows only the prefix icon's code as icon-font text. A button without
        // a prefixIcon is still made visible, with null text.
        if (data?.topContainer?.button != null) {
            findViewById<ZIconFontTextView>(R.id.top_container_button).text = data.topContainer!!.button!!.prefixIcon?.code
            findViewById<ZIconFontTextView>(R.id.top_container_button).visibility = View.VISIBLE
        }
        else{
            findViewById<ZIconFontTextView>(R.id.top_container_button).visibility = View.GONE
        }
        // The listener is attached whether or not the button is visible. It reads
        // data.topContainer?.button at click time, so it reports the data from the latest bind.
        findViewById<ZIconFontTextView>(R.id.top_container_button).setOnClickListener {
            interaction?.onHeaderButtonClicked(data.topContainer?.button)
        }
        // Corner radius comes from the image type: ROUNDED uses mini spacing, CIRCLE uses size_40,
        // and any other type uses zero.
        if (data?.topContainer != null && data.topContainer!!.imageData != null) {
            val topContainerImageData = data.topContainer!!.imageData
            val cornerRadius = when (topContainerImageData!!.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> resources.getDimension(R.dimen.size_40)
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            // The size is applied only if the image sits in a RelativeLayout; otherwise the as?
            // cast yields null and the size is left alone. Each side falls back to size_52 on its
            // own. For example, height 40 and width null gives a height of 40.dpToPx() pixels and
            // a width of size_52.
            val layoutParams =
                findViewById<ZRoundedImageView>(R.id.top_container_image).layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.apply {
                height =
                    topContainerImageData.height?.dpToPx()
                        ?: resources.getDimensionPixelSize(R.dimen.size_52)
                width =
                    topContainerImageData.width?.dpToPx()
                        ?: resources.getDimensionPixelSize(R.dimen.size_52)
            }

            findViewById<ZRoundedImageView>(R.id.top_container_image)?.setCornerRadius(cornerRadius)
            findViewById<ZRoundedImageView>(R.id.top_container_image).loadZImage(
                ZImageData.fromImageData(data.topContainer!!.imageData!!))
            findViewById<ZRoundedImageView>(R.id.top_container_image).visibility = View.VISIBLE
        } else {
            findViewById<ZRoundedImageView>(R.id.top_container_image).visibility = View.GONE
        }


        val centerContainerTitle = findViewById<ZTextView>(R.id.center_container_title)
        centerContainerTitle.bindTextViewDefaults(ZTextData.fromTextData(14, data?.centerContainer?.titleData))
        val centerContainerSubTitle = findViewById<ZTextView>(R.id.center_container_subtitle)
        centerContainerSubTitle.bindTextViewDefaults(ZTextData.fromTextData(14, data?.centerContainer?.subtitle))
       // The center block has no visibility toggle and is bound on every call, even when
       // centerContainer is null.
       findViewById<ZButton>(R.id.center_container_button).bindData(data?.centerContainer?.button, R.dimen.dimen_0)
        findViewById<ZButton>(R.id.center_container_button).setOnClickListener {
            interaction?.onCenterButtonClicked(data.centerContainer?.button)
        }
        // The bottom container is hidden as a whole when absent. When present, its two
        // title/subtitle pairs are bound in full.
        if (data?.bottomContainer != null) {
            findViewById<LinearLayout>(R.id.bottom_container).visibility = View.VISIBLE

            val bottomContainerTitle1 = findViewById<ZTextView>(R.id.bottom_container_title1)
            bottomContainerTitle1.bindTextViewDefaults(ZTextData.fromTextData(12, data.bottomContainer!!.title1))
            val bottomContainerSubTitle1 = findViewById<ZTextView>(R.id.bottom_container_subtitle1)
            bottomContainerSubTitle1.bindTextViewDefaults(ZTextData.fromTextData(22, data.bottomContainer!!.subtitle1))
            val bottomContainerTitle2 = findViewById<ZTextView>(R.id.bottom_container_title2)
            bottomContainerTitle2.bindTextViewDefaults(ZTextData.fromTextData(12, data.bottomContainer!!.title2))
            val bottomContainerSubTitle2 = findViewById<ZTextView>(R.id.bottom_container_subtitle2)
            bottomContainerSubTitle2.bindTextViewDefaults(ZTextData.fromTextData(22, data.bottomContainer!!.subtitle2))
            // Long press copies the bottom container value to the clipboard
            findViewById<LinearLayout>(R.id.bottom_container).setOnLongClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, data.bottomContainer?.subtitle1?.text))
                true
            }

        } else {
            findViewById<LinearLayout>(R.id.bottom_container).visibility = View.GONE
        }

        // The alert block binds its texts, button and optional image, then styles its own
        // background. It is hidden entirely when alertContainer is null.
        if (data?.alertContainer != null) {
            val alertTitle = findViewById<ZTextView>(R.id.alert_title)
            alertTitle.bindTextViewDefaults(ZTextData.fromTextData(14, data.alertContainer!!.titleData))
            val alertSubTitle = findViewById<ZTextView>(R.id.alert_subtitle)
            alertSubTitle.bindTextViewDefaults(ZTextData.fromTextData(14, data.alertContainer!!.subtitleData))
            findViewById<ZButton>(R.id.alert_right_button).bindData(data.alertContainer!!.button, R.dimen.dimen_0)
            // The alert's button is reported through onCenterButtonClicked with the alert button's
            // data, so listeners tell the two apart only by the ButtonData passed.
            findViewById<ZButton>(R.id.alert_right_button).setOnClickListener {
                interaction?.onCenterButtonClicked(data.alertContainer?.button)
            }

            if (data.alertContainer!!.imageData != null) {
                val alertImageData = data.alertContainer!!.imageData
                // Follows the same type-to-radius and dp-or-size_52 sizing rules as the header
                // image above.
                val corners = when (alertImageData!!.type) {
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    ImageType.CIRCLE -> resources.getDimension(R.dimen.size_40)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
                val layoutParams =
                    findViewById<ZRoundedImageView>(R.id.alert_image).layoutParams as? RelativeLayout.LayoutParams
                layoutParams?.apply {
                    height =
                        alertImageData.height?.dpToPx()
                            ?: resources.getDimensionPixelSize(R.dimen.size_52)
                    width =
                        alertImageData.width?.dpToPx()
                            ?: resources.getDimensionPixelSize(R.dimen.size_52)
                }

                findViewById<ZRoundedImageView>(R.id.alert_image)?.setCornerRadius(corners)
                findViewById<ZRoundedImageView>(R.id.alert_image)?.loadZImage(
                    ZImageData.fromImageData(data.alertContainer!!.imageData!!)
                )
                findViewById<ZRoundedImageView>(R.id.alert_image).visibility = View.VISIBLE
            } else {
                findViewById<ZRoundedImageView>(R.id.alert_image).visibility = View.GONE
            }
            val alertContainer = findViewById<RelativeLayout>(R.id.alert_container)
            // Set the background color and corner radius
            val bgColor = resolveColor(context, data.alertContainer!!.bgColor)
            val borderColor = resolveColor(context, data.alertContainer!!.borderColor)
            // Same defaults as the session chip, but with the large corner radius and a
            // stepper-sized stroke width.
            alertContainer.setSolidBackgroundWithStrokeDefaults(
                background = bgColor ?: ContextCompat.getColor(context, R.color.sushi_red_050),
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_large).toFloat(),
                strokeColor = borderColor ?: ContextCompat.getColor(context, R.color.sushi_red_200),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
            )
            findViewById<RelativeLayout>(R.id.alert_container).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.alert_container).visibility = View.GONE
        }

        if (data?.ratingContainer != null) {

            // Gravity is reset to START when no alignment is given, so an alignment from an
            // earlier bind does not carry over.
            if(data.ratingContainer?.titleData?.alignment!=null){
                val gravity = getGravityForAlignment(data.ratingContainer?.titleData?.alignment!!)
                findViewById<LinearLayout>(R.id.dual_title_container).gravity = gravity
            }else{
                findViewById<LinearLayout>(R.id.dual_title_container).gravity = Gravity.START
            }

            val ratingContainerTitle = findViewById<ZTextView>(R.id.rating_container_title)
            ratingContainerTitle.bindTextViewDefaults(ZTextData.fromTextData(14, data.ratingContainer!!.titleData))
            val ratingContainerSubTitle = findViewById<ZTextView>(R.id.rating_container_subtitle)
            ratingContainerSubTitle.bindTextViewDefaults(ZTextData.fromTextData(14, data.ratingContainer!!.subtitleData))
            val ratingContainerSubTitle2 = findViewById<ZTextView>(R.id.rating_container_subtitle2)
            ratingContainerSubTitle2.bindTextViewDefaults(ZTextData.fromTextData(14, data.ratingContainer!!.bottom_container?.titleData))

            // The tag is looked up inside rating_container specifically. The tag, subtitle2 and
            // edit button all read from bottom_container, and each may be null.
            findViewById<LinearLayout>(R.id.rating_container).findViewById<ZTag>(R.id.tag_data)
                .updateTag(
                    data.ratingContainer!!.bottom_container?.tagData
                )
            findViewById<ZButton>(R.id.edit_button).bindData(data.ratingContainer!!.bottom_container?.button, R.dimen.dimen_0)
            // Reads data.ratingContainer at click time and reports the bottom container's button
            // through onEditButtonClicked.
            findViewById<ZButton>(R.id.edit_button).setOnClickListener {
                interaction?.onEditButtonClicked(data.ratingContainer?.bottom_container?.button)
            }

            val ratingContainer = findViewById<LinearLayout>(R.id.rating_container)
            // Set the background color and corner radius
            val bgColor = resolveColor(context, data.ratingContainer!!.bgColor)
            val borderColor = resolveColor(context, data.ratingContainer!!.borderColor)
            // The stroke color argument is passed by position between named arguments. It must
            // stay third to match the parameter order. The defaults are a white fill and a
            // grey_200 border.
            ratingContainer.setSolidBackgroundWithStrokeDefaults(
                bgColor ?: ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_large).toFloat(),
                    borderColor ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                    strokeWidth =  resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            )
            // Clearing star_container first is what keeps repeated binds from stacking new buttons
            // after the old ones.
            findViewById<LinearLayout>(R.id.star_container).removeAllViews()
                // A new ZButton is created per entry. Each non-null entry's ButtonData is filled
                // in place, so the caller's objects keep these defaults after the bind.
                data.ratingContainer!!.ratingStars?.forEachIndexed { _, buttonData ->
                    val button = ZButton(context)
                    val modifiedData = buttonData?.let {
                        if (it.type == null) {
                            it.type = "text"
                        }

                        // The flag is taken before bgColor is defaulted, so a text color is
                        // derived only when both bgColor and color were missing. Example: type
                        // null, bgColor null, color null gives type "text", white background, red
                        // text and size "small". A button that already had a bgColor keeps a null
                        // color.
                        val bgColorMissing = it.bgColor == null
                        if (it.bgColor == null) {
                            it.bgColor = ColorData("white", "500")
                        }

                        if (it.color == null && bgColorMissing) {
                            it.color = when (it.type) {
                                "text" -> {
                                    ColorData("red", "500")
                                }
                                "outline" -> {
                                    // For "outline", both the text color and the border are set to
                                    // red. Any other non-null type gets white text.
                                    it.apply {
                                        color = ColorData("red", "500")
                                        this.borderColor = ColorData("red", "500")
                                    }

                                    ColorData("red", "500")

                                }
                                else -> ColorData("white", "500")

                            }
                        }

                        if (it.size == null) {
                            it.size = "small"
                        }
                        it
                    }
                    ZButton.applyData(button, modifiedData)
                    // Runs after applyData and paints the button white regardless of the bgColor
                    // chosen above, whenever the color resolves.
                    resolveColor(context, ColorData("white", "500"))?.let { button.setBackgroundColor(it) }
                    // Icon layout goes through ButtonBinder only when a prefix or suffix icon
                    // exists. It adds base bottom padding and a nano gap between icon and text.
                    if (buttonData?.prefixIcon != null || buttonData?.suffixIcon != null) {
                        ButtonBinder.applyButtonData(
                            button,
                            buttonData,
                            paddingBottom =  AppResources.getDimension2(R.dimen.sushi_spacing_base)
                            )
                        button.compoundDrawablePadding = AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_nano)
                    }
                    button.setCornerRadiusResource(R.dimen.dimen_15)
                    // Only entries with isActionDisabled equal to 0 get a click handler. The
                    // others stay without a listener, since each button is newly created.
                    if(buttonData!!.isActionDisabled == 0)
                        button.setOnClickListener { interaction?.onRatingButtonClicked(buttonData) }
                    val layoutParams = getLinearLayoutParamsForButton()
                    findViewById<LinearLayout>(R.id.star_container).addView(button, layoutParams)

                }
            findViewById<LinearLayout>(R.id.rating_container).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.rating_container).visibility = View.GONE
        }

        if (data?.infoContainer != null) {
            // The info payload is wrapped in the type-24 data class and handed to the embedded
            // snippet, which does its own binding.
            val sampleData = ZV2ImageTextSnippetDataType24(data.infoContainer!!)
            findViewById<ZV2ImageTextSnippetType24>(R.id.info_container).setData(sampleData)

            findViewById<ZV2ImageTextSnippetType24>(R.id.info_container).visibility = View.VISIBLE
        } else {
            findViewById<ZV2ImageTextSnippetType24>(R.id.info_container).visibility = View.GONE
        }

        // The card's own white background, grey_300 stroke and base_12 corners are applied on
        // every bind, independent of the data.
        this.setSolidBackgroundWithStrokeDefaults(
            background = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base_12).toFloat(),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        )

        // Uses the same corner_radius_base_12 value as the card background above, so this outline
        // setting and the card corners share one radius.
        val bottomContainer = this.findViewById<LinearLayout>(R.id.bottom_container)
        bottomContainer.setOutlineOffsetTop(
            cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base_12).toFloat()
        )
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * The callbacks let the host handle taps. Each receives the ButtonData of the tapped control,
     * or null when that data was absent at click time.
     */
    interface Interaction {
        fun onCenterButtonClicked(buttonData: ButtonData?)
        fun onEditButtonClicked(buttonData: ButtonData?)
        fun onRatingButtonClicked(buttonData: ButtonData?)
        fun onHeaderButtonClicked(buttonData: ButtonData?)
    }

}
