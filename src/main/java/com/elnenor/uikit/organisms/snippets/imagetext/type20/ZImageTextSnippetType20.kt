/*
 * A snippet view that inflates its own layout and, when setData is called, renders an
 * ImageTextSnippetDataType20 into an image and three text views. Clicks and the first display of
 * each data object are reported through the optional Interaction. The Interaction is read when the
 * event happens, so it may be assigned after construction. Child views are looked up through
 * getCachedView, which remembers each view it finds in viewCache.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type20

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.setOvalBackground
import com.elnenor.uikit.utils.setTextData
import data.DataReceiver

class ZImageTextSnippetType20 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType20> {
    var interaction: Interaction? = interaction
    /**
     * Holds the last non-null data given to setData, so a click before any binding passes null to
     * onClicked.
     */
    var snippetData: ImageTextSnippetDataType20? = null

    interface Interaction {
        fun onClicked(data: ImageTextSnippetDataType20?)
        fun onImpressed(data: ImageTextSnippetDataType20?)
    }

    /**
     * Keyed by view id and filled lazily by getCachedView, which stores only views that were
     * found.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        // This must run before the getCachedView calls below, because those ids come from this
        // layout.
        inflate(context, R.layout.layout_image_text_snippet_type_20, this)
        setOnClickListener { this.interaction?.onClicked(snippetData) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        (getCachedView(R.id.image) as ZRoundedImageView).aspectRatio = 1.75f
        (getCachedView(R.id.playButton) as ZIconFontTextView).setOvalBackground(
            resources.getColor(R.color.color_black_alpha_forty_four),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    override fun setData(data: ImageTextSnippetDataType20?) {
        // Null input is ignored, so the views and snippetData keep whatever the previous call set.
        if (data == null) return
        snippetData = data
        // The flag is stored on the data object, so binding the same instance again skips
        // onImpressed, while a new instance whose isTracked is false fires it again.
        if (!data.isTracked) {
            snippetData?.isTracked = true
            interaction?.onImpressed(snippetData)
        }
        val zImageData = ZImageData.fromImageData(snippetData?.image, android.R.attr.windowBackground)
        (getCachedView(R.id.image) as ZRoundedImageView).loadZImage(zImageData)
        // The title colour comes from the theme attribute textColorPrimary, while the subtitle and
        // description use a fixed colour resource.
        val titleTextData: ZTextData? =
            ZTextData.create(24, snippetData?.title, textColorAttr = android.R.attr.textColorPrimary)
        // If the id is absent, getCachedView returns null and this cast to a non-null type throws.
        val titleTextView = getCachedView(R.id.titleTextView) as ZTextView
        titleTextView.setTextData(titleTextData)
        val subtitleTextData =
            ZTextData.create(13, snippetData?.subtitle, textColorRes = R.color.sushi_grey_700)
        val subTitleTextView = getCachedView(R.id.subtitleTextView) as ZTextView
        subTitleTextView.setTextData(subtitleTextData)
        val descriptionTextData =
            ZTextData.create(23, snippetData?.description, textColorRes = R.color.sushi_grey_700)
        val descriptionTextView = getCachedView(R.id.descriptionTextView) as ZTextView
        descriptionTextView.setTextData(descriptionTextData)
    }

    // Finds a child view by id, remembering views that were found.
    fun getCachedView(id: Int): View? {
        val map = viewCache
        val prevView = map[id]
        // Misses are not stored, so an id that is absent is searched for again on every call.
        if (prevView != null) return prevView
        val newView = findViewById<View?>(id)
        return newView?.also { map[id] = it }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
