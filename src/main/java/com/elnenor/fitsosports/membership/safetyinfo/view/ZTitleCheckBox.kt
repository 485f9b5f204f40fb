/*
 * Shows a title next to a ZCheckBox and reports user toggles through TitleCheckBoxListener.
 * setData binds the title and checked state from ZTitleCheckBoxData. The shared check-change
 * listener writes each toggle back into that same data object before passing it on.
 */
package com.elnenor.fitsosports.membership.safetyinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.safetyinfo.data.ZTitleCheckBoxData
import com.elnenor.uikit.atom.ZCheckBox
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import safetyinfo.TitleCheckBoxListener

class ZTitleCheckBox @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
    private val listener: TitleCheckBoxListener? = null) : LinearLayout(ctx, attrs, defStyle),
    DataReceiver<ZTitleCheckBoxData>{
    /**
     * True only while setData runs, so programmatic isChecked changes are not reported as user
     * changes.
     */
    private var suppressListener: Boolean = false
    private var data: ZTitleCheckBoxData? = null

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val checkChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (suppressListener) return@OnCheckedChangeListener
            // Updates the bound object in place. With no data bound, the toggle is not reported.
            data?.isSelected = isChecked
            data?.let { listener?.onCheckBoxCheckedChanged(it) }
        }

    init {
        View.inflate(context, R.layout.layout_title_checkbox, this)

        this.setOnClickListener(ClickDispatcher(this))
    }

    override fun setData(data: ZTitleCheckBoxData?) {

        // Set before isChecked changes. From the second call on, the listener attached earlier is
        // still registered and would otherwise fire.
        suppressListener = true
        this.data = data

        findCachedView<ZTextView>(R.id.title).bindTextViewDefaults(data?.title)
        findCachedView<ZCheckBox>(R.id.check_box)!!.isChecked = data?.isSelected ?: false
        // Attaching the same listener instance on every call replaces the previous registration
        // rather than adding another.
        findCachedView<ZCheckBox>(R.id.check_box)!!.setOnCheckedChangeListener(
            checkChangeListener )
        suppressListener = false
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

    companion object {
        private const val DEFAULT_STYLE = 0
    }


}
