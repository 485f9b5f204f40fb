/*
 * Casts a clicked list item to ImageTextSnippetDataType33 and passes its click action data to the
 * view model, or null when there is none.
 */
package com.elnenor.fitsosports.membership

import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.utils.rv.data.UniversalRvData

fun handleItemClick(model: MembershipHomeViewModel, item: UniversalRvData) {
    val data = item as ImageTextSnippetDataType33
    model.handleClickAction(data.clickAction?.actionData)
}
