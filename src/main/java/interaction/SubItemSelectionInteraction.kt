package interaction

/** Told the postback params of the sub-items picked in a type 23 snippet (FImageTextSnippetType23). */
interface SubItemSelectionInteraction {
    fun onSnippetType23SubItemSelected(postbackParams: List<String>)
}
