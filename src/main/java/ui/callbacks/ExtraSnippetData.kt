package ui.callbacks

import java.io.Serializable

/** Extra values a screen attaches to a snippet's data on the client; none come from the backend. */
open class ExtraSnippetData : Serializable
