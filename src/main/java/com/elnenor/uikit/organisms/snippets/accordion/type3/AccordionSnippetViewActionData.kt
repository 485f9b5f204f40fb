package com.elnenor.uikit.organisms.snippets.accordion.type3

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Snapshot of one accordion state change. When built by emitActionData, expanded and collapsed are
 * always opposite.
 */
class AccordionSnippetViewActionData(
    val snippetData: ZAccordionSnippetDataType3?,
    val expanded: Boolean,
    val collapsed: Boolean,
    val curatedExpandedSnippets: List<UniversalRvData>?
) {

    companion object {
        fun emitActionData(
            data: ZAccordionSnippetDataType3?,
            coroutineScope: CoroutineScope,
            exposedChannel: Channel<AccordionSnippetViewActionData>
        ) {
            // get a new instance of the actionable data object and emit it
            data ?: return
            // collapsed is set to the inverse of data.expanded, so only one branch of
            // applyToAdapter runs for this instance.
            val actionData=
                AccordionSnippetViewActionData(
                    data,
                    data.expanded,
                    !data.expanded,
                    data.curatedExpandedSnippets
                )
            // The send runs on the main dispatcher. The empty handler swallows any exception from
            // it, so a failed send neither emits nor throws.
            coroutineScope.launch(Dispatchers.Main + CoroutineExceptionHandler{ _, throwable -> }) {
                exposedChannel.send(actionData)
            }
        }

        fun applyToAdapter(data: AccordionSnippetViewActionData, localAdapter: UniversalAdapter) {
            val adapterItems = localAdapter.items
            // If both flags are true, expanded wins and nothing is removed.
            if (data.expanded) {
                // find the accordion snippet in the adapter
                val snippetIndex = adapterItems.indexOfFirst { it is ZAccordionSnippetDataType3 && it == data.snippetData }

                // check if the accordion snippets exists
                // insert items if yes
                if (snippetIndex != -1) {
                    data.curatedExpandedSnippets?.let {
                        // Inserting at snippetIndex + 1 keeps the accordion row directly above its
                        // expanded children.
                        localAdapter.insertItems(it, snippetIndex + 1)
                    }
                }
            } else if (data.collapsed) {
                // find the accordion snippet in the adapter
                val accordionSnippet = adapterItems.firstOrNull {
                    it is ZAccordionSnippetDataType3 && it == data.snippetData
                } as? ZAccordionSnippetDataType3 ?: return

                // The removal set comes from the list stored on the adapter's own accordion item,
                // not from data.curatedExpandedSnippets.
                accordionSnippet.curatedExpandedSnippets?.let {
                    // removing this list from the adapter
                    // get set of all the items that are to be removed

                    val toRemoveIds = HashSet<UniversalRvData>()
                    toRemoveIds.addAll(it)

                    // go over adapter items and get the indices of the items to be removed
                    // an item to be removed is one that exists in the toRemoveIds set as well
                    // in the adapter and is not an accordion snippet
                    var startIndexOfExpandedSnippets = -1
                    var endIndexOfExpandedSnippets = -1
                    // Accordion snippets never match, even if they are in the set. The range spans
                    // from the first match to the last match, including everything between them.
                    adapterItems.forEachIndexed { index, universalRvData ->
                        val toRemove = !(universalRvData is ZAccordionSnippetDataType3
                                || !toRemoveIds.contains(universalRvData))
                        if (toRemove) {
                            if (startIndexOfExpandedSnippets == -1) {
                                startIndexOfExpandedSnippets = index
                                endIndexOfExpandedSnippets = startIndexOfExpandedSnippets
                            } else {
                                endIndexOfExpandedSnippets = index
                            }
                        }
                    }

                    // Example: matches at indices 3, 4 and 5 give start 3 and count 5 - 3 + 1 = 3.
                    localAdapter.removeItemRange(
                        startIndexOfExpandedSnippets,
                        endIndexOfExpandedSnippets - startIndexOfExpandedSnippets + 1
                    )
                }
            }
        }
    }
}
