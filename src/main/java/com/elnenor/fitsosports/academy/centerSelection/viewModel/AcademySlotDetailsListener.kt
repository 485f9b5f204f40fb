/*
 * Callback through which a listener is handed the academy slot detail action data.
 */
package com.elnenor.fitsosports.academy.centerSelection.viewModel

import com.elnenor.uikit.data.action.AcademySlotDetailsActionData

interface AcademySlotDetailsListener {
    fun onLanroVoDetailsUpdated(actionData: AcademySlotDetailsActionData)
}
