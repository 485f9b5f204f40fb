/*
 * Exposes a nullable list of string filter ids for implementing types.
 */
package com.elnenor.uikit.organisms.snippets.helper

interface FilterIdsProvider {
    val filterIds: List<String>?
}
