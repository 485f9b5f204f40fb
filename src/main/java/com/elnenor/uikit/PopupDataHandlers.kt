package com.elnenor.uikit

import ui.callbacks.AlertPopupHandler
import ui.callbacks.ContextualAlertHandler
import ui.callbacks.Registrable
import ui.callbacks.RefreshListenerHolder

/**
 * Handlers for popups.
 *
 * @param customAlertPopupDataHandler the handler for alert popups.
 *
 * @param secondaryPopupDataHandler an optional secondary popup handler.
 *
 * @param dataHandler an optional data handler.
 *
 * @param customContextualAlertPopupDataHandler the handler for contextual alert popups.
 */
class PopupDataHandlers(
    val customAlertPopupDataHandler: AlertPopupHandler = NoOpAlertPopupHandler(),
    val secondaryPopupDataHandler: Registrable? = null,
    val dataHandler: RefreshListenerHolder? = null,
    val customContextualAlertPopupDataHandler: ContextualAlertHandler = NoOpContextualAlertHandler()
) {
    val registrable: Registrable?
        get() = secondaryPopupDataHandler

    companion object {
        /** The names other screens build the handlers with. */
        operator fun invoke(
            actionPopupDataHandler: AlertPopupHandler,
            refreshListenerHolder: RefreshListenerHolder? = null,
        ): PopupDataHandlers = PopupDataHandlers(customAlertPopupDataHandler = actionPopupDataHandler, dataHandler = refreshListenerHolder)
    }
}
