/*
 * Republishes the page at currentPageIndex in pageOrder as currentPage, setting it on the main
 * dispatcher.
 */
package com.elnenor.fitsosports.membership.safetyinfo.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateCurrentPageAction(val vm: SafetyInfoActivityVM) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                vm.currentPage.value = vm.pageOrder[vm.currentPageIndex]
            }
        }
    }
