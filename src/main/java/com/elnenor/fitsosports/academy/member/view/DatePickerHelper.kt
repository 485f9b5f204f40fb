package com.elnenor.fitsosports.academy.member.view

import android.app.DatePickerDialog
import calendar.CalendarSetListener
import java.util.Calendar

/**
 * Holds the calendar and the date-set listener used with a DatePickerDialog.
 */
class DatePickerHelper(private val calendarSetListener: CalendarSetListener) {
    /**
     * Starts at the current date and time, and can be replaced.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Built once per helper and given this helper at construction.
     */
    val dateSetListener: DatePickerDialog.OnDateSetListener = MemberDateSetListener(this)
}
