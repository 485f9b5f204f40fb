/*
 * Carries the newly selected item id for LanroMexItemDelegate.bindPayloads.
 */
package lanroMex

data class LanroMexSnippetType2ItemSelectedPayload(
    val id: String
)
