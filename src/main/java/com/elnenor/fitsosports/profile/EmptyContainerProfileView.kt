/*
 * A vertical, centered LinearLayout for the empty profile state. Its init block inflates the
 * layout into itself and routes button clicks through a ClickDispatcher. setData either hides the
 * view when given null or binds the title and button and applies margins and padding from the
 * layout config.
 */
package com.elnenor.fitsosports.profile

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class EmptyContainerProfileView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @JvmField val clickListener: EmptyContainerClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataReceiver<EmptyContainerProfileData> {

    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    var currentData: EmptyContainerProfileData? = null

    init {
        // Inflating into this adds the layout's children directly under this LinearLayout.
        inflate(context, R.layout.profile_empty_container, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val button = findCachedView<ZButton>(R.id.bottom_button)
        button.setOnClickListener(ClickDispatcher(this))
    }

    override fun setData(data: EmptyContainerProfileData?) {
        // This is stored before the null check, so it is also cleared when the view is hidden.
        currentData = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        findCachedView<ZTextView>(R.id.title).bindTextViewDefaults(data.title)
        findCachedView<ZButton>(R.id.bottom_button).bindData(
            data.button,
            R.dimen.dimen_0
        )
        // Margins and padding are applied again on every bind, so they follow the latest config.
        applyMarginsFromConfig(data.layoutConfigData)
        applyPaddingFromConfig(data.layoutConfigData)
    }

    // Generic view finder with caching
    private fun <T : View> findCachedView(id: Int): T {
        // getOrPut treats a stored null as absent, so an id that is not found is looked up again
        // on the next call rather than staying cached as null.
        return viewCache.getOrPut(id) { findViewById<T>(id) } as T
    }
}
