/*
 * Reports a pill click with its data and selection state.
 */
package app.snippet.pill

import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsType1Data

interface PillClickListener {
    fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean)
}
