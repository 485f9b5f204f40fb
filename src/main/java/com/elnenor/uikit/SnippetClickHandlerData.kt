package com.elnenor.uikit

import android.view.View
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Data handed over when a snippet is clicked.
 *
 * @param nextActionData the action to be taken on the click
 *
 * @param view the clicked view
 */
data class SnippetClickHandlerData(
    val title: String? = "",
    val subtitle: String? = "",
    val imageUrl: String? = "",
    val resId: String? = "",
    val nextActionData: ActionItemData? = null,
    val snippetData: UniversalRvData? = null,
    val actionType: String? = null,
    val openClickActionInSnippetInteractionProvider: Boolean = false,
    val view: View? = null
)
