/*
 * Callback that delivers the Calendar value that has just been set.
 */
package calendar

import java.util.Calendar

interface CalendarSetListener {
    fun onCalendarSet(calendar: Calendar)
}
