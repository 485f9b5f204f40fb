/*
 * A constraint layout that inflates the toggle snippet layout and shows FToggleSnippetDataType1 in
 * its title, subtitle and switch views. setData hides the whole view on null data. Otherwise it
 * stores the data, fills each child view and attaches a CheckedChangeListener built around this
 * view. Child views are reached through findCachedView, which keeps views it has already found by
 * id.
 */
package com.elnenor.uikit.torlaNia.toggleType

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZSwitch
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setPaddingFromResources
import data.DataReceiver
import app.snippets.toggle.CheckedChangeListener
import app.snippets.toggle.ToggleActionListener

class FToggleSnippetType1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: ToggleActionListener? = null

) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<FToggleSnippetDataType1> {

    /**
     * Only ids that were found are stored, so an id missing from the layout is searched again on
     * every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * This is set only for non-null data, so after setData(null) it still holds the previously
     * bound data.
     */
    @JvmField var boundData: FToggleSnippetDataType1? = null


    init {
        // The layout must be inflated here, before any setData call, or every findCachedView
        // lookup returns null.
        inflate(context, R.layout.garrania_toggle_snippet_type_1, this)
        setPaddingFromResources(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto)
    }

    /**
     * The same view can be bound again with new data, and each call overwrites the text, switch
     * state and listener.
     */
    override fun setData(data: FToggleSnippetDataType1?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        boundData = data

        (findCachedView(R.id.title) as ZTextView?).bindTextViewDefaults(ZTextData.fromTextData(22, data.titleData))
        (findCachedView(R.id.subtitle) as ZTextView?).bindTextViewDefaults(ZTextData.fromTextData(22, data.subtitle))

        val toggleButton = data.toggleButton
        (findCachedView(R.id.tv_switch) as ZSwitch?)?.apply {
            if (toggleButton != null) {
                setSwitchData(toggleButton)
            }
            visibility = if (toggleButton != null) View.VISIBLE else View.GONE
        }
        (findCachedView(R.id.tv_switch) as ZSwitch).setOnCheckedChangeListener(CheckedChangeListener(this))

    }

    // Looks a view up by id once and keeps it for later calls.
    fun findCachedView(id: Int): View? {
        // The cache is filled lazily, so the first call for an id walks the hierarchy and later
        // calls return the stored view.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
