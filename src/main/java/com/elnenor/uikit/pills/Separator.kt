/*
 * Auto-suggest card with only an id, 0 by default, and no JSON mapping.
 */
package com.elnenor.uikit.pills

data class Separator(
    val id: Int = 0
) : TypeData.AutoSuggestCard
