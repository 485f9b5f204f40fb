/*
 * Renders an ImageTextSnippetDataType2 as a pressable card. Init inflates the layout and sets up
 * shadows, a press animator and a click listener. setData then binds the image, title, background
 * and optional tag, and stores the data last. Child clipping is turned off on the view and on its
 * ancestors once attached, so the tag, which is shifted upward, can draw past the card's top edge.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setImageData
import com.elnenor.uikit.utils.setTextData
import app.snippet.click2.SnippetClickListener
import data.DataReceiver
import evleto.ImageTextType2Interaction
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_2.view.*

class ZImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType2Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType2> {

    companion object {
        const val defaultInt = 0
    }

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_2, this)

        // Lets children draw into this view's padding as well.
        clipToPadding = false
        clipChildren = false

        // The outline shadow colour setters exist only from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(SnippetClickListener(this))
        image.aspectRatio = 1f
        disableClipChildrenUp(this);
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Ancestors are known only once attached, so the walk runs again here.
        disableClipChildrenUp(this)
    }

    // Turns off child clipping on this view and on every ancestor view group.
    fun disableClipChildrenUp(view: View) {
        // An unattached view is left untouched, itself included.
        if (view.parent == null) {
            return
        }
        if (view is ViewGroup) {
            (view as ViewGroup).clipChildren = false
        }
        // Recursion ends at the first parent that is not a View, such as the window root.
        if (view.parent is View) {
            disableClipChildrenUp(view.parent as View)
        }
    }

    // Reading this before the first non-null setData throws. The setter is renamed on the JVM
    // because setData(ImageTextSnippetDataType2) would clash with the override below.
    @set:JvmName("setDataField") lateinit var data : ImageTextSnippetDataType2

    override fun setData(_data: ImageTextSnippetDataType2?) {
        // A null argument leaves the view and the stored data unchanged.
        _data ?: return
        image.setImageData(_data.imageData, 1f)
        title.setTextData(ZTextData.fromTextData(
            21, _data.titleData,
            colorResId = R.color.sushi_grey_800
        ))
        // resolveColor may return null, and in that case grey 050 is used.
        parentLL.setBackgroundColor(
            resolveColor(context, _data.itemBgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_050)
        )

        // Any null step in the chain, or whitespace-only text, counts as blank and hides the tag.
        if (!_data.tagData?.tagText?.text.isNullOrBlank()) {
            topTag.text = _data.tagData?.tagText?.text
            // A negative offset of one pico spacing lifts the tag above the card. It stays visible
            // because clipping is off up the tree.
            topTag.translationY = -resources.getDimension(R.dimen.sushi_spacing_pico)
            topTag.visibility = VISIBLE
        } else {
            // Resets visibility so a tag from an earlier bind does not remain.
            topTag.visibility = GONE;
        }
        // Stored only after every field has been bound.
        data = _data
    }
}
