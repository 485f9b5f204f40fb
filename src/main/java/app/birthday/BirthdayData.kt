package app.birthday

import km.a_2
import km.c_2

/**
 * seconds stays null unless a value is set.
 */
data class BirthdayData(
    @c_2("seconds")
    @a_2
    var seconds: Long? = null,
)
