/*
 * Callback contract for a tap on a preferred center's visit action.
 */
package com.elnenor.uikit.snippets

interface PreferredCenterSportsInteraction {
    fun onVisitCenterClicked()
}
