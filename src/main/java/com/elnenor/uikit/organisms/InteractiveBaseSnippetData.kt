package com.elnenor.uikit.organisms

import app.snippet.action.ClickActionProvider
import com.elnenor.uikit.data.action.ActionItemData

/**
 * A base data object for any snippet that requires a click action to be interactive.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData(), ClickActionProvider {
    /**
     * Every subclass must supply clickAction, though its value may be null.
     */
    abstract override val clickAction: ActionItemData?
}
