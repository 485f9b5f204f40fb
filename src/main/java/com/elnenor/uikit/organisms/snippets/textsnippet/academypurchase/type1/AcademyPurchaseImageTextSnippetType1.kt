/*
 * Shows one purchase item as a vertical row: a title, two buttons, a bottom subtitle, an optional
 * checkbox icon and three rows of image-and-text items. The full constructor inflates the layout
 * and sends clicks on the whole view and on both buttons to the optional listener. Each click
 * passes whatever setData last stored in currentData, so clicks before any data, or after
 * setData(null), do nothing. setData hides the view on null and otherwise binds each child; the
 * subtitle rows go through bindSubtitles, which reuses ZImageTitle children and hides a row that
 * has nothing to show.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.imagetitle.ZImageTitle
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setDataAndRecycleViews
import com.elnenor.uikit.utils.setPaddingFromResourcesDefaults

import data.DataReceiver

import imagetext.ImageAndTextItem

import kotlinx.android.synthetic.main.layout_academy_purchase_snippet_type_1.view.*

import shared.SharedResources

import ui.callbacks.ViewProvider

class AcademyPurchaseImageTextSnippetType1 : LinearLayout, DataReceiver<AcademyPurchaseSnippetDataType1>, ViewProvider {
    /**
     * Set once at construction; the shorter constructors pass null, so their clicks are ignored.
     */
    val interaction: AcademyPurchaseSnippetListener?
    var currentData: AcademyPurchaseSnippetDataType1? = null
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, DEFAULT_FLAG)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : this(
        ctx,
        attrs,
        defStyle,
        interaction = null
    )
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        interaction: AcademyPurchaseSnippetListener?
    ) : super(ctx, attrs, defStyle) {
        this.interaction = interaction
        // The layout must be inflated before the synthetic references below, such as
        // bottom_button, are touched.
        View.inflate(this.context, R.layout.layout_academy_purchase_snippet_type_1, this)
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener { currentData?.let { interaction?.onAcademyPurchaseType1Clicked(it) } }

        bottom_button.setOnClickListener {
            currentData?.let { interaction?.onAcademyBottomButtonClick(it) }
        }

        right_button.setOnClickListener {
            currentData?.let { interaction?.onAcademyRightButtonClick(it) }
        }
    }

    /**
     * Returns the inflated inner container rather than this LinearLayout.
     */
    override val view: View get() {
        return snippet_container
    }

    override fun setData(data: AcademyPurchaseSnippetDataType1?) {
        currentData = data

        if (data == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        title.bindTextViewDefaults(data.title)
        bottom_button.bindData(data.bottomButton, R.dimen.dimen_0)
        bottom_button.applyPaddingFromConfig(data.bottomButton?.layoutConfig)
        right_button.bindData(data.rightButton, R.dimen.dimen_0)
        right_button.applyPaddingFromConfig(data.rightButton?.layoutConfig)
        bottom_title.bindTextViewDefaults(data.bottomSubtitle)

        // A null isSelectable counts as false and hides the checkbox.
        if(currentData?.isSelectable == true){
            checkbox_icon.visibility = View.VISIBLE
        } else {
            checkbox_icon.visibility = View.GONE
        }

        // Selected items get the checked glyph in black, all others the empty square in grey. If
        // SharedResources.cachedModel is null, the text becomes empty and the colour is left
        // unchanged.
        if(currentData?.isSelected == true){
            checkbox_icon.text = SharedResources.cachedModel?.getString(R.string.icon_font_square_check) ?: ""
            SharedResources.cachedModel?.getInteger(R.color.sushi_black)?.let { it1 -> checkbox_icon.setTextColor(it1) }
        } else {
            checkbox_icon.text = SharedResources.cachedModel?.getString(R.string.icon_font_square) ?: ""
            SharedResources.cachedModel?.getInteger(R.color.sushi_grey_500)?.let { it1 -> checkbox_icon.setTextColor(it1) }
        }

        // Only items with an image url or some text are shown
        horizontal_subtitles.bindSubtitles(
            data.horizontalSubtitles.filter {
                    !it.image.url.isNullOrBlank() ||
                    !it.text.textData?.text.isNullOrBlank() ||
                    !it.text.text?.text.isNullOrBlank()
            }
        )

        // subtitle2 is nullable; a null list reaches bindSubtitles as null and hides this row.
        horizontal_subtitles2.bindSubtitles(
            data.subtitle2?.filter {
                !it.image.url.isNullOrBlank() ||
                        !it.text.textData?.text.isNullOrBlank() ||
                        !it.text.text?.text.isNullOrBlank()
            }
        )

        vertical_subtitle.bindSubtitles(
            data.verticalSubtitles.filter {
                !it.image.url.isNullOrBlank() ||
                        !it.text.textData?.text.isNullOrBlank() ||
                        !it.text.text?.text.isNullOrBlank()
            }
        )
    }

    /**
     * Declared inside the class, so it can only be called here. Inside it, visibility and this
     * refer to the receiving ViewGroup. For example, three items make the row visible and bind
     * three children, while an empty or null list sets it to GONE.
     */
    fun ViewGroup.bindSubtitles(
        subtitles: List<ImageAndTextItem>?
    ) {
        subtitles
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                visibility = View.VISIBLE
                // Data is set only on children that really are ZImageTitle, but every child gets
                // the same right padding.
                setDataAndRecycleViews(
                    this,
                    it,
                    bindCallback = { thisView, data ->
                        (thisView as? ZImageTitle)?.setData(data)
                        thisView.setPaddingFromResourcesDefaults(
                            right = R.dimen.sushi_spacing_mini
                        )
                    },
                    viewCreator = { ZImageTitle(this@AcademyPurchaseImageTextSnippetType1.context) }
                )
            }
            ?: run { visibility = View.GONE }

    }

    companion object {
        /**
         * The two-argument constructor passes this as defStyle, so no default style attribute is
         * applied.
         */
        const val DEFAULT_FLAG = 0
    }
}
