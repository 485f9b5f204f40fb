package com.elnenor.uikit

/** The click data handed with an action; callers name it SnippetActionData or ClickRequestData. */
typealias SnippetActionData = SnippetClickHandlerData

typealias ClickRequestData = SnippetClickHandlerData

/** The popup handlers a provider uses, under the name its callers give it. */
typealias SnippetInteractionProviderHandler = PopupDataHandlers

typealias ClickActionConfig = SnippetClickHandlerData

/** The view a right-button tap came from; callers also name it ViewProvider. */
typealias RightButtonClickCallback = ViewProvider
