package app.journey

import com.elnenor.uikit.data.IconData

/**
 * Contract for items in a journey list; expansion defaults to off, so plain items supply only the
 * config and the left icon.
 */
interface JourneyItem {

    val journeyConfig: JourneyConfig?

    fun getLeftConfigIcon(): IconData?

    fun isExpandable(): Boolean {
        return false
    }

    fun isExpanded(): Boolean {
        return false
    }
}
