package factory

import app.action.ActionHandler
import shared.SharedResources

/** Hands snippets the app's view factory: the action handler the application registered. */
object ViewFactoryHolder {
    @JvmStatic
    val factory: ActionHandler?
        get() = SharedResources.cachedModel
}
