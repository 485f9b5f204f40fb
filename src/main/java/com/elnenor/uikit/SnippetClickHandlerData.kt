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
data class SnippetClickHandlerData @JvmOverloads constructor(
    val title: String? = "",
    val subtitle: String? = "",
    val imageUrl: String? = "",
    val resId: String? = "",
    val nextActionData: ActionItemData? = null,
    val snippetData: UniversalRvData? = null,
    val actionType: String? = null,
    val openClickActionInSnippetInteractionProvider: Boolean = false,
    val view: View? = null,
    // Flags that screens pass along with a click; all default to off. skipPopUp keeps
    // SnippetInteractionProvider from showing an alert popup; no handler reads the others.
    val skipPopUp: Boolean = false,
    val isFooterButton: Boolean = false,
    val fromFooter: Boolean = false,
    val isFire: Boolean = false,
    val isInternalAction: Boolean = false,
    val interactionType: String? = null,
    val animateRefreshAdapterData: Boolean = false,
    val isFromNePage: Boolean = false,
    val isFromTabScrollSnippet: Boolean = false,
    val autoExecute: Boolean = false,
    val autoHideKeyboard: Boolean = false,
    val canDismiss: Boolean = false,
    val dismissOnClick: Boolean = false,
    val fromActionData: Boolean = false,
    val preventStopProcessing: Boolean = false,
    val redirectToLogin: Boolean = false,
    val suppressActionListeners: Boolean = false,
    val shouldOpenInNewTask: Boolean = false,
    val isPartofListRv: Boolean = false,
)
