/*
 * Turns parsed search data into RecyclerView rows. convertSnippetList filters raw snippets and
 * passes them to SnippetCurator. buildPillsData builds one horizontal pill row: an optional filter
 * button pill first, then each visible rail filter, with the dialog's leading and trailing buttons
 * beside it. Both are stateless companion functions, but buildPillsData changes the filter objects
 * it is given.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class SearchResultCurator {

    /**
     * Only the name of MIXED_PILLS is used here, passed as the listType string of the pill row.
     */
    enum class PillsListType {
        MIXED_PILLS,
        SUGGESTED_PILLS,
        APPLIED_PILLS
    }

    companion object {

        /**
         * Entries that are null or not SnippetResponseData are dropped before SnippetCurator sees
         * them. Its result is returned as a mutable list whose type allows null rows.
         */
        fun convertSnippetList(
            snippetList: List<Any?>,
            filterInfo: FilterInfo? = null,
            showSeparator: Boolean = false
        ): MutableList<UniversalRvData?> {
            return SnippetCurator.convertSnippetListTo(snippetList.filterIsInstance<SnippetResponseData>(), filterInfo, showSeparator).toMutableList<UniversalRvData?>()
        }

        /**
         * The filter button pill is added only when at least one rail filter exists, and its
         * prefix icon is cleared in place, which also changes the FilterDialogObject the caller
         * holds. With null filter info or no rail filters, the row is still built with an empty
         * list.
         */
        fun buildPillsData(filterInfo: FilterInfo?): HorizontalPillRvData {
            val pillRvDataList: MutableList<UniversalRvData> = mutableListOf()

            // Building pills (rail filters)
            filterInfo?.let { notNullFilterInfo ->
                notNullFilterInfo.railFilters
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { filterList ->
                        notNullFilterInfo.filterDialogObject
                            ?.filterButtonState
                            ?.apply { textData?.prefixIcon = null }
                            ?.let { filterButtonState ->
                                PillRenderer.PillData(dataObj = filterButtonState)
                                    .also(pillRvDataList::add)
                            }
                        // Hidden items still count towards the original position of the others
                        filterList.forEachIndexed { index, filterItem ->
                            if (!filterItem.isHidden) {
                                // The index still counts hidden items: for [A hidden, B, C], B
                                // gets 1 and C gets 2, not 0 and 1. Every visible item shares the
                                // same colour config object, which may be null.
                                filterItem.originalSuggestedPosition = index
                                filterItem.colorConfig = notNullFilterInfo.railFilterColorConfig
                                PillRenderer.PillData(dataObj = filterItem)
                                    .also(pillRvDataList::add)
                            }
                        }
                    }
            }

            // The side buttons are read even when the rail is empty, so they can appear with no
            // pills between them.
            val leadingFilterButtonState =
                filterInfo?.filterDialogObject?.leadingFilterButtonState
            val trailingFilterButtonState =
                filterInfo?.filterDialogObject?.trailingFilterButtonState

            val datalist = pillRvDataList

            return HorizontalPillRvData(
                datalist,
                leadingFilterButtonState,
                trailingFilterButtonState,
                listType = PillsListType.MIXED_PILLS.name
            )
        }
    }
}
