/*
 * Pairs one tag with an optional click action as a list item.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTagData

data class SingleTagSnippetData(
    val tagData: ZTagData,
    val clickAction: ActionItemData? = null
) : UniversalRvData
