/*
 * Wraps a single ZButton whose bound ButtonData is chosen from the footer data's active flag.
 * setData stores the data, and setState flips the flag on that stored object and rebinds it.
 */
package com.elnenor.fitsosports.membership.safetyinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.callbacks.ClickDispatcher
import safetydata.SafetyFooterData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.button.ButtonData
import data.DataReceiver
import safetyinfo.FooterActionListener

class ZSafetyFooter @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
    var interaction: FooterActionListener? = null
) : FrameLayout(ctx, attributeSet, defStyleAttr), DataReceiver<SafetyFooterData> {

    val button: ZButton = ZButton(context)
    var currentData: SafetyFooterData? = null

    init {
        addView(button)

        button.setOnClickListener(ClickDispatcher(this))
    }

    override fun setData(data: SafetyFooterData?) {
        currentData = data
        val resolvedData = resolveButtonData(data)
        button.bindData(resolvedData)
    }

    /**
     * Active picks primaryButton, or fallbackButton when primary is null. Inactive prefers
     * fallbackButton, else primaryButton. For example, active=false with both set shows fallback,
     * and null data yields null.
     */
    fun resolveButtonData(data: SafetyFooterData?): ButtonData? {
        return when {
            data?.active == true -> data.primaryButton ?: data.fallbackButton
            data?.fallbackButton != null -> data.fallbackButton
            else -> data?.primaryButton
        }
    }

    fun setState(active: Boolean) {
        // Mutates the object last passed to setData in place. If none was set, this only rebinds
        // null.
        currentData?.active = active
        setData(currentData)
    }
}
