/*
 * Records the item picked from a contextual list in a shared Ref, then closes the popup window;
 * storing first means anything run on dismiss already sees the choice.
 */
package com.elnenor.fitsosports.utils

import androidx.appcompat.widget.ListPopupWindow
import com.elnenor.uikit.data.action.ActionItemData
import kotlin.jvm.internal.Ref

class ActionSelectListener(private val selectedAction: Ref.ObjectRef<in ActionItemData>,
                           private val window: ListPopupWindow) : ContextualItemAdapter.ContextualItemListener {
    override fun onItemSelected(element: ActionItemData) {
        selectedAction.element = element
        window.dismiss()
    }
}
