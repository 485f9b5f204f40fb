/*
 * Date input extras where the plan start defaults to now and the duration to 14.
 */
package app.form.ui

import java.util.Calendar

data class DateExtraData(

    val planStartDate: Long = Calendar.getInstance().timeInMillis,

    val duration: Int = 14,

    ) : InputTypeExtraData, DateExtraType
