/*
 * Opens a date picker seeded from the view model's calendar and reporting picks to its date
 * listener. Choices are limited to a window that starts on the start date and ends a number of
 * days later.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.view

import android.app.DatePickerDialog
import android.content.Context
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.buyMembership.planSelection.viewModel.BuyingForPlanSelectionVM
import java.util.Calendar

internal fun showDatePickerDialog(
    context: Context,
    vm: BuyingForPlanSelectionVM,
    pair: Pair<Long?, Int?>,
) {
    val datePickerDialog = DatePickerDialog(
        context,
        R.style.MyDatePickerDialogTheme,
        vm.dateListener,
        vm.myCalendar.get(Calendar.YEAR),
        vm.myCalendar.get(Calendar.MONTH),
        vm.myCalendar.get(Calendar.DAY_OF_MONTH)
    )

    // The start date arrives in seconds
    val startDateTimestamp = pair.first?.times(1000)
    // Example: with a start date and a null day count, the window runs from that start date to 14
    // days after it. With neither value, it runs from now to 14 days from now.
    val maxDays = pair.second ?: 14

    val datePicker = datePickerDialog.datePicker

    val maxCalendar = Calendar.getInstance()
    if (startDateTimestamp != null) {
        maxCalendar.timeInMillis = startDateTimestamp
    }
    maxCalendar.add(Calendar.DAY_OF_MONTH, maxDays)
    datePicker.maxDate = maxCalendar.timeInMillis

    // The lower bound is the same start used above, so both bounds agree.
    datePickerDialog.datePicker.minDate = startDateTimestamp ?: Calendar.getInstance().timeInMillis

    datePickerDialog.show()
}
