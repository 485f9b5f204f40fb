/*
 * Carries one tab as the UI side uses it: identity, title, optional end button, selection state
 * and the recycler items already built for that tab.
 */
package com.elnenor.uikit.organisms.snippets.models

import ui.callbacks.EndButtonProvider
import ui.callbacks.IdentifiableItem
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

class TabRendererData : Serializable, TitleInterface, EndButtonProvider, SelectableItem, IdentifiableItem {
    override var id: String? = null
    override var titleData: TextData? = null
    override var endButton: ButtonData? = null
    /**
     * Starts false, so a new tab is unselected until a caller sets it.
     */
    override var isSelected: Boolean? = false
    var rvItemList: List<UniversalRvData>? = null
}
