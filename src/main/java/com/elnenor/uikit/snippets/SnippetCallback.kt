/*
 * A callback with no arguments; as a fun interface, it can be written as a Kotlin lambda.
 */
package com.elnenor.uikit.snippets

fun interface SnippetCallback {
    fun invoke()
}
