/*
 * Contract for dispatching a click payload, with optional click context defaulting to null.
 */
package com.elnenor.uikit

interface ClickActionHandler {
    fun handleClickActionEvent(actionData: Any?, snippetClickHandlerData: SnippetClickHandlerData? = null)
}
