package curation

/** Ids for list items that come without one: [prefix] followed by the bumped [counter]. */
class SnippetIdGenerator {
    var counter = 0
    val prefix = "snippet_"
}
