/*
 * Walks rvItemList on the IO dispatcher and, for every IdentifiableItem whose id appears in
 * snippetIds, switches to Main to set universalListUpdateEvent to an update with an empty list,
 * count 1 and position index - 1.
 */
package com.elnenor.fitsosports.home.viewModel

import ui.callbacks.IdentifiableItem
import com.elnenor.uikit.data.action.ForceLoadMoreAndRemoveSnippetData
import com.elnenor.uikit.organisms.snippets.filter.AdapterUpdateDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.handleLoadMoreAndRemoveSnippetsData(
    forceLoadMoreAndRemoveSnippetData: ForceLoadMoreAndRemoveSnippetData
) {
    withContext(Dispatchers.IO) {
        for ((index, item) in rvItemList.withIndex()) {
            if (item !is IdentifiableItem) {
                continue
            }
            // A null snippetIds publishes nothing; each matching item sets the event separately.
            forceLoadMoreAndRemoveSnippetData.snippetIds?.let {
                if (it.contains(item.id)) {
                    withContext(Dispatchers.Main) {
                        universalListUpdateEvent.value = AdapterUpdateDataProvider(
                            emptyList(), null, 1, index - 1
                        )
                    }
                }
            }
        }
    }
}
