/*
 * Shows an FTextSnippetDataType9 as a rounded card with a title, a right button and a bottom
 * button held in a frame. The constructors inflate the layout, draw the default background and
 * padding, and attach click listeners that pass the current snippetData's buttons to the
 * Type9ButtonListener. Because the listeners read snippetData and interaction only when clicked,
 * later setData calls and interaction changes take effect without registering the listeners again.
 * setData stores the data, redraws the background from it, then binds the title and buttons,
 * styling the bottom frame by the button type's style index.
 */
package com.elnenor.uikit.torlaNia.textType.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getButtonStyleIndex
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setPaddingFromResources
import com.elnenor.uikit.utils.setRoundedBackground
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import androidx.core.content.ContextCompat
import app.ui.buttons.Type9ButtonListener

class FTextSnippetType9 : ConstraintLayout, DataReceiver<FTextSnippetDataType9> {

    constructor(context: Context) : this(null, context)
    constructor(interaction: Type9ButtonListener?, context: Context) : this(interaction, context, null)
    constructor(interaction: Type9ButtonListener?, context: Context, attrs: AttributeSet?) : this(interaction, context, attrs, DEFAULT_VALUE)
    /**
     * applyBackground runs here while snippetData is still null, so it draws the default radius, a
     * white fill and a transparent border.
     */
    constructor(interaction: Type9ButtonListener?, context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.interaction = interaction
        View.inflate(context, R.layout.layout_garrania_text_snippet_type_9, this)
        applyBackground()

        setPaddingFromResources(this, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)

        findViewById<ZButton>(R.id.right_button).setOnClickListener { this@FTextSnippetType9.interaction?.onFTextSnippetType9RightButtonClicked(snippetData?.rightButton) }
        // Clicks on the frame and on the bottom button inside it both report the bottom button to
        // the listener.
        findViewById<FrameLayout>(R.id.button_layout).setOnClickListener { this@FTextSnippetType9.interaction?.onFTextSnippetType9BottomButtonClicked(snippetData?.bottomButton) }
        findViewById<ZButton>(R.id.bottom_button).setOnClickListener { this@FTextSnippetType9.interaction?.onFTextSnippetType9BottomButtonClicked(snippetData?.bottomButton) }
    }

    /** Corner radius, background and border from snippetData; the defaults before any data. */
    private fun applyBackground() {
        // A radius from the data goes through dpToPx, and dimen_10 is used without one; the same
        // value fills all eight entries of the radius array, so every corner is rounded alike.
        val cornerRadius = snippetData?.cornerRadiusData?.let { dpToPx(it).toFloat() }
            ?: resources.getDimension(R.dimen.dimen_10)
        this.applyShapeBackgroundDefaults(
            resolveColor(context, snippetData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            resolveColor(context, snippetData?.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            if (snippetData?.borderColor != null) {
                context.resources.getDimension(R.dimen.border_stroke_width).toInt()
            } else {
                context.resources.getDimension(R.dimen.sushi_spacing_femto).toInt()
            }
        )
    }

    var interaction: Type9ButtonListener? = null

    var snippetData: FTextSnippetDataType9? = null

    override fun setData(data: FTextSnippetDataType9?) {
        // Null data only hides the view; the previous snippetData and bound values stay in place.
        if (data == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        snippetData = data
        // snippetData has to be set before this call, since applyBackground reads the radius and
        // colours from it.
        applyBackground()

        findViewById<ZTextView>(R.id.title).bindTextViewDefaults(
            ZTextData.Companion.fromTextData(
                26,
                data.title
            )
        )


        findViewById<ZButton>(R.id.right_button).bindData(data.rightButton, R.dimen.sushi_spacing_macro)
        // 0: filled background, 1: outlined background, otherwise the layout background is left as is
        when (data.bottomButton?.type.getButtonStyleIndex()) {
            0 -> {
                findViewById<FrameLayout>(R.id.button_layout).apply {
                    // Filled style: a rounded fill in the button's bgColor, with sushi_red_500
                    // when that colour is missing or does not resolve.
                    setRoundedBackground(resolveColor(context, data.bottomButton?.bgColor ?: null) ?: AppResources.getColorFromRes(R.color.sushi_red_500), getDimenPixels(context, R.dimen.sushi_spacing_mini))
                }
                findViewById<ZButton>(R.id.bottom_button).bindData(data.bottomButton, R.dimen.sushi_spacing_macro)
            }

            1 -> {
                // This changes the type on the data object itself, so a later setData with the
                // same object computes its style index from "text".
                data.bottomButton?.type = "text"
                findViewById<FrameLayout>(R.id.button_layout).apply {
                    // Outlined style: a white fill with a stroke in the button's color, with
                    // sushi_red_500 when that colour is missing or does not resolve.
                    setSolidBackgroundWithStrokeDefaults(
                        this,
                        AppResources.getColorFromRes(R.color.sushi_white),
                        getDimenPixels(context, R.dimen.sushi_spacing_mini),
                        resolveColor(context ,data.bottomButton?.color ?:null) ?: AppResources.getColorFromRes(R.color.sushi_red_500),
                        getDimenPixels(context, R.dimen.border_stroke_width)
                    )
                }
                findViewById<ZButton>(R.id.bottom_button).bindData(data.bottomButton, R.dimen.sushi_spacing_macro)
            }

            else -> {
                // Any background that an earlier setData put on the frame of this view is kept
                // here.
                findViewById<ZButton>(R.id.bottom_button).bindData(data.bottomButton, R.dimen.sushi_spacing_macro)
            }
        }
    }

    companion object {
        /**
         * Passed as defStyle to ConstraintLayout when a constructor gets none.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
