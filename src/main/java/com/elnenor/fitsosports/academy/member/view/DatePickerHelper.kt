package com.elnenor.fitsosports.academy.member.view

import android.app.DatePickerDialog
import android.content.Context
import app.form.ui.DateExtraData
import app.form.ui.DateExtraType
import com.elnenor.fitsosports.R
import calendar.CalendarSetListener
import java.util.Calendar

/**
 * Holds the calendar and the date-set listener used with a DatePickerDialog.
 */
class DatePickerHelper(@JvmField val calendarSetListener: CalendarSetListener) {
    /**
     * Starts at the current date and time, and can be replaced.
     */
    @JvmField var calendar: Calendar = Calendar.getInstance()
    /**
     * Built once per helper and given this helper at construction.
     */
    @JvmField val dateSetListener: DatePickerDialog.OnDateSetListener = MemberDateSetListener(this)

    /** Opens on today; dates from the range's start (or now) to its duration in days later can be picked. */
    fun showDatePicker(context: Context, data: Pair<String, DateExtraType>?) {
        calendar = Calendar.getInstance()
        val range = data?.second as? DateExtraData
        val dialog = DatePickerDialog(
            context, R.style.MyDatePickerDialogTheme, dateSetListener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        val start = range?.planStartDate ?: Calendar.getInstance().timeInMillis
        val maxDate = Calendar.getInstance().apply {
            timeInMillis = start
            add(Calendar.DAY_OF_MONTH, range?.duration ?: 14)
        }
        dialog.datePicker.maxDate = maxDate.timeInMillis
        dialog.datePicker.minDate = start
        dialog.show()
    }
}
