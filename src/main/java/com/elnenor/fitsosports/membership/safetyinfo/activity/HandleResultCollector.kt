package com.elnenor.fitsosports.membership.safetyinfo.activity

import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoData

internal class HandleResultCollector(val data: SafetyInfoData, val vm: SafetyInfoActivityVM) {
        suspend fun run() {
            var i = 0
            // A null pageIndex counts as 0, so the first page is still emitted; pageIndex 2 emits
            // pages 0, 1, 2.
            val max = data.pageIndex ?: 0
            if (max < 0) return
            // Emit every page up to and including the saved page index
            while (true) {
                vm.currentPage.emit(vm.pageOrder[i])
                if (i == max) break
                i++
            }
        }
    }
