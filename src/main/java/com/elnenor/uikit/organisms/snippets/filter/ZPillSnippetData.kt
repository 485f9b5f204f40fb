/*
 * A list item for one pill, holding its index, label and colors. Its SelectableItem behavior is
 * delegated to the wrapped selectableItem.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class ZPillSnippetData(val index:Int,val textData:TextData,val uiConfig: ToggleUIConfig?,val selectableItem: SelectableItem):
    SelectableItem by selectableItem,UniversalRvData {
}
