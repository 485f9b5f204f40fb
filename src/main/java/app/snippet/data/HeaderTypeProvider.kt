/*
 * Supplies header snippet data, which may be null.
 */
package app.snippet.data

interface HeaderTypeProvider {
    fun getHeaderTypeInterface(): HeaderSnippetData?
}
