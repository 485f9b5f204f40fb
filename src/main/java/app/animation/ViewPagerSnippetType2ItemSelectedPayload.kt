/*
 * Carries the newly selected item id as a partial-bind payload to every item card.
 */
package app.animation

data class ViewPagerSnippetType2ItemSelectedPayload(
    val id: String
)
