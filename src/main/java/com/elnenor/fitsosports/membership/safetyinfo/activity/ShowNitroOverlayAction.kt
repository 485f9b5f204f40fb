/*
 * Refreshes the view model's overlay value with getNitroOverlayData(0), switching to the main
 * dispatcher before setting it.
 */
package com.elnenor.fitsosports.membership.safetyinfo.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowNitroOverlayAction(val vm: SafetyInfoActivityVM) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                vm.fragmentNitroOverlay.setValue(vm.getNitroOverlayData(0))
            }
        }
    }
