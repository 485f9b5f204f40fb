/*
 * Inflates a layout into a ConstraintLayout and fills its three text views, rounded image and
 * action button from a PreferredCenterSportsData. Views are fetched through findCachedView, which
 * memoizes findViewById results in viewCache, so each id is searched only until it is first found.
 * The right button's click listener is installed once at construction, and setData can be called
 * repeatedly to rebind.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import uikit.click.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class PreferredCenterSportsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: SnippetCallback? = null
) : ConstraintLayout(context, attrs, defStyle), DataReceiver<PreferredCenterSportsData> {



    /**
     * Keyed by view id; only views that were found are stored, so an id missing from the layout is
     * searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, android.view.View>()


    init {
        // Inflation must run before any findCachedView call, because the ids exist only once the
        // layout is attached to this view.
        View.inflate(context, R.layout.preferred_center_plan_layout, this)
        (findCachedView(R.id.right_action_button) as ZButton).setOnClickListener(ClickDispatcher(this))
    }

    /**
     * A null argument hides the whole view, but the binding calls below still run and receive null
     * for every field.
     */
    override fun setData(data: PreferredCenterSportsData?) {
        data?.let {
            visibility = VISIBLE
        } ?: run { visibility = GONE }
        bindTextViewDefaults(findCachedView(com.razorpay.R.id.title) as ZTextView, data?.title)
        bindTextViewDefaults(findCachedView(R.id.subtitle) as ZTextView, data?.subtitle)
        bindTextViewDefaults(findCachedView(R.id.subtitle1) as ZTextView, data?.subtitle1)
        (findCachedView(R.id.right_action_button) as ZButton).bindData(data?.rightAction, R.dimen.dimen_0)
        bindImageIfPresent(findCachedView(R.id.left_image) as ZRoundedImageView,data?.leftImage)
    }

    // Looks a view up by id and caches it once found.
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    companion object{
        const val defaultValue = 0
    }

}
