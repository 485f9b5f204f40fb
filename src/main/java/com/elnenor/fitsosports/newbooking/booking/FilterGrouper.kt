/*
 * Groups list items by each filter id they carry and, in the same pass, removes from the caller's
 * list any item whose filter ids leave out the selected one. The returned map and the trimmed list
 * are both results the caller relies on.
 */
package com.elnenor.fitsosports.newbooking.booking

import com.elnenor.uikit.organisms.snippets.helper.FilterIdsProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class FilterGrouper {

     fun groupByFilterIds(
         data : MutableList<UniversalRvData>,
         currentSelectedId : String?
     ): Map<String , List<UniversalRvData>>{
         val groupedData = mutableMapOf<String , MutableList<UniversalRvData>>()
         // With no selection, returns an empty map and leaves the list untouched.
         if(currentSelectedId == null) {
             return groupedData
         }
         // filterIsInstance builds a separate list, so removing from data inside the loop does not
         // disturb this iteration.
         val filterIdsProviders = data.filterIsInstance<FilterIdsProvider>()
         for(filterIdsProvider in filterIdsProviders) {
             filterIdsProvider.filterIds?.forEach { key ->
                 if (groupedData.containsKey(key)) {
                     groupedData[key]?.add(filterIdsProvider as UniversalRvData)
                 } else {
                     groupedData[key] = mutableListOf(filterIdsProvider as UniversalRvData)
                 }
             }
             // drop items that don't belong to the selected filter
             if(filterIdsProvider.filterIds != null && filterIdsProvider.filterIds?.contains(currentSelectedId) == false ) {
               data.remove(filterIdsProvider as UniversalRvData)
             }

         }
         return groupedData
     }
}
