/*
 * Inflates the safety info header layout into itself, wires the back arrow to the listener, and
 * binds title, tag and progress from HeaderTypeData. Every child lookup goes through
 * findCachedView, so once a view is found its id is not searched in the tree again.
 */
package com.elnenor.fitsosports.membership.safetyinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import safetydata.HeaderTypeData
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindProgressBar
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import safetyinfo.SafetyInfoListener

class ZSafetyInfoHeader @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE,
    var safetyHeaderInteraction: SafetyInfoListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<HeaderTypeData> {

    /**
     * Keyed by view id. Only found views are stored, so an id absent from the layout is searched
     * again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        View.inflate(context, R.layout.safety_info_layout, this)

        // The listener is read at click time, so it can be assigned after construction. The
        // force-unwrap requires back_arrow in the layout.
        findCachedView<ZIconFontTextView>(R.id.back_arrow)!!.setOnClickListener {
            safetyHeaderInteraction?.onSafetyInfoAction()
        }
    }

    /**
     * Null data passes null to each binder. The tag view is force-unwrapped, so the layout must
     * contain tagView.
     */
    override fun setData(data: HeaderTypeData?) {
        findCachedView<ZTextView>(R.id.page_title).bindTextViewDefaults(data?.title)
        findCachedView<ZTag>(R.id.tagView)!!.applyZTagData(data?.tag)
        findCachedView<ZProgressBar>(R.id.progress).bindProgressBar(data?.progress)
    }

    // Looks up a child view by id, remembering views that were found.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

    private companion object {
        private const val DEFAULT_STYLE = 0
    }
}
