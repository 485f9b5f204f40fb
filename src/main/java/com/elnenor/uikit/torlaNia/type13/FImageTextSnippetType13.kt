/*
 * Renders FImageTextSnippetDataType13 in a vertical LinearLayout inflated from a fixed layout.
 * setData stores the data, sizes and rounds the image, and binds the image and the three texts. It
 * then shows or hides the top and bottom containers depending on whether each is present. Child
 * views are looked up through findCachedView. Hiding the top container when shouldShowAlert is
 * false runs last, so it overrides the visibility set just before it.
 */
package com.elnenor.uikit.torlaNia.type13

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setCornerRadiusByType
import data.DataReceiver

class FImageTextSnippetType13 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType13>{

    companion object {
        private const val DEFAULT_VALUE = 0
    }
    /**
     * Holds the last non-null data passed to setData; a null call leaves it unchanged.
     */
    @JvmField
    var snippetData: FImageTextSnippetDataType13? = null

    interface Interaction {
        fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?)
    }

    /**
     * Maps view ids to children found by findCachedView. It only grows, and ids that resolve to
     * null are never stored, so they are searched for again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var defaultImageSize = 0

    init {
        inflate(context, R.layout.layout_garrania_image_text_type_13, this)
        this.setOrientation(VERTICAL)
        setOnClickListener(ReferralClickListener(this))
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_60)
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }

        }
        return view
    }

    override fun setData(data: FImageTextSnippetDataType13?) {
        if (data == null) {
            return
        }
        snippetData = data
        data.imageData?.let {
            val params = (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView).layoutParams as? ConstraintLayout.LayoutParams
            // A null viewport value or Int.MIN_VALUE falls back to defaultImageSize: 120 gives
            // 120, and Int.MIN_VALUE gives the size_60 pixel size. If the params are not
            // ConstraintLayout.LayoutParams, the as? cast yields null and neither size is set.
            params?.height =
                snippetData?.imageData?.imageDimensionInterface?.viewportHeight.takeIf { it != Int.MIN_VALUE }
                    ?: defaultImageSize
            params?.width =
                snippetData?.imageData?.imageDimensionInterface?.viewportWidth.takeIf { it != Int.MIN_VALUE }
                    ?: defaultImageSize
            (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView).run {

                // Here "it" is the image data, not the view; the call receives the view, the
                // context and the mini spacing as the radius.
                it.setCornerRadiusByType(
                    this,ctx,cornerRadius =  AppResources.getDimension(R.dimen.sushi_spacing_mini)
                )
            }

        }

        (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView).run {
                     bindImageIfPresent(this,snippetData?.imageData)
        }
        (findCachedView(com.razorpay.R.id.title) as ZTextView).run {
            bindTextViewDefaults(snippetData?.titleData)
        }
        (findCachedView(R.id.subtitle) as ZTextView).run{
            bindTextViewDefaults(snippetData?.subtitleData)
        }
        (findCachedView(R.id.subtitle1) as ZTextView).run {
            bindTextViewDefaults(snippetData?.subtitle1Data)
        }

        // Handle top container
        snippetData?.topContainer?.let { topContainerData ->
            (findCachedView(R.id.top_container) as ZV2ImageTextSnippetType24).run {
                // The let block ends in run, which returns Unit, so the elvis branch that hides
                // the view runs only when topContainer is null.
                setData(topContainerData)
                visibility= View.VISIBLE
            }
        } ?: run { ( findCachedView(R.id.top_container) as ZV2ImageTextSnippetType24).visibility = View.GONE }

        // Handle bottom container
        snippetData?.bottomContainer?.let { bottomContainerData ->
            val cornerRadius = snippetData?.cornerRadius ?: 0f
            // Uses a white ColorData when the bottom container has no itemBgColor.
            val fillColor = ZColorData.create(snippetData?.bottomContainer?.itemBgColor ?: ColorData("white", "100")).getColor(AppResources.context)
            // Holds eight values as x/y pairs per corner. Read in Android's corner-radii order
            // (top-left, top-right, bottom-right, bottom-left), the top corners stay square and
            // the bottom two take the data's cornerRadius.
            val radii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            (findCachedView(R.id.bottom_container) as FrameLayout).run {
                applyShapeBackgroundDefaults(fillColor,radii,strokeColor = snippetData?.strokeColor ?: AppResources.getColor(R.color.sushi_grey_300), strokeWidth =  AppResources.getDimensionPixelSize(R.dimen.size_1))
                visibility = View.VISIBLE
            }

            (findCachedView(R.id.bottom_title) as ZTextView).run {
                // fromNetwork keeps the bottom container in its unconverted form, so its title is
                // turned into ZTextData here on every bind.
                bindTextViewDefaults(ZTextData.fromTextData(14, bottomContainerData.titleData))
            }
        } ?: (findCachedView(R.id.bottom_container) as FrameLayout).run { visibility = View.GONE }

        // Handle visibility based on shouldShowAlert
        if(snippetData?.shouldShowAlert == false)
            (findCachedView(R.id.top_container) as ZV2ImageTextSnippetType24).visibility = View.GONE
    }

}
