/*
 * Shows type 6 image-text snippet data in a ConstraintLayout inflated from
 * layout_image_text_snippet_type_6, with a rounded image, an optional left gradient foreground and
 * three text views. The init block inflates the layout, sets the click listener and loads a scale
 * state-list animator. The view fields below are then resolved once through findCachedView.
 * setData binds the image and texts and records the data last.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.snippet.imagetext6.ImageTextType6ClickListener
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver

class ZImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    var interaction: ImageTextType6ClickListener? = null
) : ConstraintLayout(context, attrs, defStyle), DataReceiver<ImageTextSnippetDataType6> {

    var snippetData: ImageTextSnippetDataType6? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_6, this)
        setOnClickListener(SnippetClickListener(this))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Declared after init, so these initializers run once the layout is inflated; placed above
     * init they would find nothing and stay null.
     */
    private val titleView = findCachedView(R.id.title) as ZTextView?

    private val subtitleView = findCachedView(R.id.subtitle) as ZTextView?

    private val subtitle2View = findCachedView(R.id.subtitle2) as ZTextView?

    private val imageView = findCachedView(R.id.image) as ZRoundedImageView?

    override fun setData(data: ImageTextSnippetDataType6?) {
        // Null data returns at once, leaving the previously bound content and snippetData
        // unchanged.
        data ?: return
        imageView.loadImage(data.imageData)
        // View.setForeground exists only from API 23 for views other than FrameLayout, so on older
        // devices this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val shouldForegroundHide = data.shouldHideGradient ?: false
            if (shouldForegroundHide) {
                imageView?.foreground = null
            } else {
                imageView?.foreground = ContextCompat.getDrawable(context, R.drawable.gradient_left_drawable)
            }
        }
        // Each text passes its own first argument to fromTextData; title and subtitle pass
        // sushi_white as the last argument, subtitle2 passes sushi_grey_300.
        titleView.bindTextViewDefaults(ZTextData.fromTextData(25, data.titleData, null, null, null, null, null, 0, R.color.sushi_white))
        subtitleView.bindTextViewDefaults(ZTextData.fromTextData(11, data.subtitleData, null, null, null, null, null, 0, R.color.sushi_white))
        subtitle2View.bindTextViewDefaults(ZTextData.fromTextData(12, data.subtitle2Data, null, null, null, null, null, 0, R.color.sushi_grey_300))

        snippetData = data
    }

    // Finds a child view by id and caches it for later lookups.
    fun findCachedView(id: Int) : View? {
        return viewCache[id] ?: findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
