/*
 * Shows an image-text card whose shared fields are bound by a ZResCardBaseHelper. On top of that,
 * this view adds an optional top tag, restores opacity for inactive items and fills a row of
 * horizontal subtitles. Construction inflates the layout and then wires the helper, a state list
 * animator and a root click listener, so setData works only on a fully built view. All view
 * lookups go through a per-instance id cache.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type14

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.snippet.click2.SnippetClickListener
import data.DataReceiver

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper
import com.elnenor.uikit.utils.buildSubtitleText
import com.elnenor.uikit.utils.setMarginsFromResources

class ZImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type14Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType14> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Keyed by view resource id. Entries are only ever added, so they stay correct only while the
     * inflated layout is not replaced.
     */
    private val viewCache = mutableMapOf<Int, View>()
    var currentData: ImageTextSnippetDataType14? = null
    val helper: ZResCardBaseHelper

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_14, this)
        // The helper binds to views of the inflated layout, so it is created after inflation
        helper = ZResCardBaseHelper(this)
        with(this) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            (findCachedView(R.id.root_container) as? ConstraintLayout)?.setOnClickListener(SnippetClickListener(this))
        }
    }

    override fun setData(type: ImageTextSnippetDataType14?) {
        // The field is updated before the null check, so passing null clears the stored item but
        // leaves the views showing the previous bind.
        currentData = type
        type ?: return

        helper.setData(type, false)
        currentData?.apply {

            // The tag is shown only when its text is non-empty. Otherwise the tag is hidden and
            // the title gets femto instead of micro spacing, so the title's margin follows whether
            // the tag is present.
            tag?.tagText?.takeIf { !it.text.isNullOrEmpty() }?.let {
                (findCachedView(R.id.topTag) as? ZTag)?.visibility = View.VISIBLE
                (findCachedView(R.id.title) as? ZTextView)?.setMarginsFromResources(null, R.dimen.sushi_spacing_micro, null, null)
                (findCachedView(R.id.topTag) as? ZTag)?.applyZTagData(
                    ZTagData.fromTagData(tag, bgColorRes = R.color.sushi_grey_100, textColorRes = R.color.sushi_grey_700)
                )
            } ?: run {
                (findCachedView(R.id.topTag) as? ZTag)?.visibility = View.GONE
                (findCachedView(R.id.title) as? ZTextView)?.setMarginsFromResources(null, R.dimen.sushi_spacing_femto, null, null)
            }
        }

        // Inactive snippets get every child of the root container back to full opacity
        currentData?.takeIf { it.isInActive }?.let {
            (findCachedView(R.id.root_container) as? ConstraintLayout)?.let { view ->
                for (index in DEFAULT_INDEX until view.childCount) {
                    view.getChildAt(index).apply {
                        if (alpha != 1f) {
                            alpha = 1f
                        }
                    }
                }
            }
        }

        // A null or empty list hides the subtitle row and returns from setData, so any step added
        // below this point is skipped for such items.
        val horizontalSubtitles = type?.horizontalSubtitles?.takeIf { it.isNotEmpty() } ?: run {
            findCachedView(R.id.horizontalSubtitles)?.visibility = View.GONE
            return
        }

        findCachedView(R.id.horizontalSubtitles)?.visibility = View.VISIBLE
        // The row is already visible at this point; text is set only when the view is a ZTextView,
        // built by buildSubtitleText with a two-space decoration.
        findCachedView(R.id.horizontalSubtitles)?.let { view ->
            (view as? ZTextView)?.text = buildSubtitleText(
                context = context,
                subtitles = horizontalSubtitles,
                spaceDecoration = "  "
            )
        }


    }

    interface Type14Interaction {
        fun onType14ItemClicked(item: Any?)
    }

    // Finds a view by id and remembers it for later lookups
    private fun findCachedView(id: Int): View? {
        // A lookup that finds nothing is not stored, so a missing id is searched again on every
        // call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
