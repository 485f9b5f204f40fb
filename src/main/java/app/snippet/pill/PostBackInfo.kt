/*
 * Contract exposing optional post-back parameters and a type, both strings.
 */
package app.snippet.pill

interface PostBackInfo {
    val postBackParams: String?
    val type: String?
}
