/*
 * Known tab kinds; each type string repeats its constant name, and KidsTabsData.getTabType
 * resolves by name, falling back to TAB_TYPE_INVALID for anything unmatched.
 */
package com.elnenor.fitsosports.utils.tabUtils

enum class TabEnum(val type: String) {
    TAB_TYPE_SPORTS(type = "TAB_TYPE_SPORTS"),
    TAB_TYPE_KIDS_SPORTS_DETAIL("TAB_TYPE_KIDS_SPORTS_DETAIL"),
    TAB_TYPE_LEVELS("TAB_TYPE_LEVELS"),
    TAB_TYPE_KIDS_SPORTS_INTERMEDIATE("TAB_TYPE_KIDS_SPORTS_INTERMEDIATE"),
    TAB_TYPE_KIDS_SPORTS_ADVANCE("TAB_TYPE_KIDS_SPORTS_ADVANCE"),
    TAB_TYPE_KIDS_SPORTS_SKILL("TAB_TYPE_KIDS_SPORTS_SKILL"),
    TAB_TYPE_KIDS_SPORTS_PLANS("TAB_TYPE_KIDS_SPORTS_PLANS"),
    TAB_TYPE_INVALID("TAB_TYPE_INVALID")
}
