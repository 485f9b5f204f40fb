package interaction

/** Marks a view model that serves the snippets of its screen (CancelBookingVM). */
interface SnippetViewModelInteraction
