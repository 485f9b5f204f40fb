/*
 * Saves the shown page's data through the view model, refreshes the overlay on the main dispatcher
 * even if saving failed, then moves to the next page in pageOrder only on success.
 */
package com.elnenor.fitsosports.membership.safetyinfo.activity

import com.elnenor.fitsosports.membership.safetyinfo.SafetyPageType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowNextPageAction(val vm: SafetyInfoActivityVM, val data: HashMap<String, Any>) {
        suspend fun run() {
            val z = vm.cacheDataOnBackend(
                vm.currentPage.value ?: SafetyPageType.EMERGENCY_CONTACT,
                data
            )
            withContext(Dispatchers.Main) {
                vm.fragmentNitroOverlay.setValue(vm.getNitroOverlayData(0))
            }
            // Last page stops here: three pages with index 2 gives 2 + 1 >= 3.
            if (vm.currentPageIndex + 1 >= vm.pageOrder.size || !z) {
                return
            }
            vm.currentPageIndex++
            withContext(Dispatchers.Main) {
                vm.currentPage.value = vm.pageOrder[vm.currentPageIndex]
            }
        }
    }
