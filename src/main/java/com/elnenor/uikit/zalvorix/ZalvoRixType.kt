package com.elnenor.uikit.zalvorix

import km.a_2
import km.c_2

/**
 * The type string matches the serialized name, including the "persistant" spelling. Changing
 * either one breaks the mapping.
 */
enum class ZalvoRixType(
        val type: String,
        val dismissable: Boolean,
        val persistent: Boolean
) {
    @c_2("non_dismissable")
    @a_2
    NON_DISMISSABLE("non_dismissable", false, true),

    @c_2("dismissable_persistant")
    @a_2
    DISMISSABLE_PERSISTANT("dismissable_persistant", true, true),

    @c_2("dismissable_non_persistant")
    @a_2
    DISMISSABLE_NON_PERSISTANT("dismissable_non_persistant", true, false);
}
