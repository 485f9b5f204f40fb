/*
 * Pairs a filter key with a set of string values, so duplicates collapse.
 */
package com.elnenor.uikit.pills

import java.io.Serializable

data class StrippedFilterInfo(val filterKey: String, val filterSet: Set<String>) : Serializable
