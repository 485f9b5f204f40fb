/*
 * Renders a type-1 snackbar as a horizontal row holding a title, icon font, image, tag and action
 * button, all bound from SnackbarSnippetDataType1. setData stores the data, binds each child view,
 * then sets the tag style, background colour, title gravity and padding. Clicks on the action
 * button and the tag container are passed to the optional Interaction. The button listener reads
 * currentData at click time, so it always reports the action of the most recently bound button.
 */
package com.elnenor.uikit.organisms.snippets.snackbar.type1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.createRoundedBackgroundDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import kotlinx.android.synthetic.main.snack_snippet_type_1.view.*
import data.DataReceiver

class SnackbarSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<SnackbarSnippetDataType1> {

    /**
     * Stays null until setData runs; a click before that passes a null action.
     */
    var currentData: SnackbarSnippetDataType1? = null

    init {
        // Must run before anything else here, because the synthetic accessors such as actionButton
        // look up children of this inflated layout.
        inflate(context, R.layout.snack_snippet_type_1, this)
        orientation = HORIZONTAL
        isClickable = true
        isFocusable = true
        actionButton.setOnClickListener { interaction?.onActionClicked(currentData?.button?.clickAction) }
    }

    /**
     * Picks one of two tag styles by the prefix icon's _code. On a match, tagContainer is shown
     * and ztag hidden; otherwise the reverse. Visibility is reset both ways on every bind.
     */
    private fun setTagView(data: TagData?) {
        if (data?.tagText?.prefixIcon?._code == "e89a") {
            tagContainer.visibility = View.VISIBLE
            ztag.visibility = View.GONE
            tagViewText.text = data?.tagText?.text
            tagViewIcon.text = data?.tagText?.prefixIcon?.code

            // Mutates the passed TagData before setUpProTagView reads its gradientColorData.
            data?.gradientColorData?.cornerRadius = context.getDimenPixels(R.dimen.sushi_tag_rounded_corner_radius).toFloat()
            setUpProTagView(data)
            // On screens at 400 dpi or below, the icon text is shrunk to dimen_11 in pixels;
            // denser screens keep the layout's size.
            if(tagContainer.context.resources.displayMetrics.densityDpi <= 400){
                tagViewIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagContainer.context.resources.getDimension(R.dimen.dimen_11))
            }


        } else {
            tagContainer.visibility = View.GONE
            ztag.visibility = View.VISIBLE
            setUpGeneralTagView(data)
        }
        // Rebinding replaces the previous listener. Without an Interaction, a click does nothing.
        containerTagView.setOnClickListener { interaction?.onActionClicked(data?.clickAction) }
    }

    private fun setUpGeneralTagView(data: TagData?) {
        // Fewer than two colours, including a null list or null data, gives a solid tag. For
        // example, one colour becomes tagColorData, and zero colours set it to null.
        if ((data?.gradientColorData?.colors?.size ?: 0) < 2) {
            data?.tagColorData = data?.gradientColorData?.colors?.getOrNull(0)

            ztag.applyZTagData(
                ZTagData.fromTagData(data,
                    defaultSolidColor = R.color.sushi_blue_500,
                    defaultCornerRadius = 0))

        } else {
            // With two or more colours, the ZTagData background is applied first and then replaced
            // by the gradient below.
            ztag.applyZTagData(
                ZTagData.fromTagData(data,
                    defaultSolidColor = R.color.sushi_blue_500,
                    defaultCornerRadius = 0))
            // This is set after applyZTagData, so the gradient background replaces the
            // default one with rounded corners.
            data?.gradientColorData?.cornerRadius = context.getDimenPixels(R.dimen.sushi_tag_rounded_corner_radius).toFloat()
            ztag.background =
                data?.gradientColorData?.getLinearGradientColorDrawable(tagContainer.context,
                    defaultOrientation = GradientDrawable.Orientation.TOP_BOTTOM)
        }
    }

    /**
     * Fewer than two colours give a solid rounded background from the first colour, or
     * sushi_blue_500 when none resolves. Two or more give a top-to-bottom gradient.
     */
    private fun setUpProTagView(data: TagData?) {
        if ((data?.gradientColorData?.colors?.size ?: 0) < 2) {
            val defaultColor = ContextCompat.getColor(context, R.color.sushi_blue_500)
            val backgroundColor = data?.gradientColorData?.colors?.getOrNull(0)?.let { tagContainer.context.resolveColor(it) } ?: defaultColor
            tagContainer.background = createRoundedBackgroundDefaults(tagContainer, backgroundColor, 0f)
        } else {
            tagContainer.background =
                data?.gradientColorData?.getLinearGradientColorDrawable(tagContainer.context,
                    defaultOrientation = GradientDrawable.Orientation.TOP_BOTTOM)
        }
    }


    override fun setData(data: SnackbarSnippetDataType1?) {
        // Null data is ignored, leaving the earlier binding and currentData unchanged.
        data ?: return
        currentData = data


        title.title.bindTextViewDefaults(
            ZTextData.create(21, data.titleData, defaultTextColor = R.color.sushi_blue_500)
        )

        icon.bindIconFont(data.iconData)

        image.bindImageDefaults(data.imageData)

        setTagView(data.tagData)


        actionButton.bindData(data.button, R.dimen.dimen_0)
        context?.resolveColor(data.bgColor)?.let { setBackgroundColor(it) }
        // The final background is the resolved bgColor, or sushi_blue_050 when it is missing.
        setBackgroundColor(context?.resolveColor(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_050))

        // The title is centred only when there is no tag, icon or image beside it; any one of
        // these aligns it to the start.
        title.gravity = if (data.tagData == null && data.iconData == null && data.imageData == null){
            Gravity.CENTER
        } else {
            Gravity.START
        }
        // Without layoutConfigData, all four sides get sushi_spacing_macro padding.
        this.applyPaddingFromConfig(
            data.layoutConfigData ?: LayoutConfigData(
                paddingLeft = R.dimen.sushi_spacing_macro,
                paddingRight = R.dimen.sushi_spacing_macro,
                paddingTop = R.dimen.sushi_spacing_macro,
                paddingBottom = R.dimen.sushi_spacing_macro
            )
        )
    }

    /**
     * Supplied by the host. onActionClicked receives the click actions of both the button and the
     * tag.
     */
    interface Interaction {
        fun onActionClicked(actionItem: ActionItemData?)
        fun onDataClicked(data: SnackbarSnippetDataType1?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
