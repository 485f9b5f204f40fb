/*
 * Exposes a read-only ratingSize string for any type that implements it.
 */
package com.elnenor.uikit.snippets

interface RatingSizeProvider {
    val ratingSize: String
}
