package ui.callbacks

/**
 * Registers snippet action data with the implementer.
 */
interface Registrable {
    fun register(snippetActionData: SnippetActionData)
}
