/*
 * Capitalises the first character of a string when it is lowercase, and returns any other string
 * unchanged.
 */
package com.elnenor.commons.helpers

import java.util.Locale

private class TitleCaseTransform(private val locale: Locale) : (String) -> CharSequence {

    override fun invoke(i: String): CharSequence {
        if (i.isNotEmpty() && Character.isLowerCase(i[0])) {
            return StringBuilder().apply {
                val ch = i[0]
                val titleCh = Character.toTitleCase(ch)
                // Title case differs from upper case for digraphs, e.g. 'ǆ' gives 'ǅ' rather than
                // 'Ǆ'. Otherwise the locale's uppercase rule applies.
                if (titleCh != Character.toUpperCase(ch))
                    append(titleCh)
                else
                    append(i.substring(0, 1).uppercase(locale))

                append(i.substring(1))
            }.toString()
        } else {
            return i
        }
    }

}
