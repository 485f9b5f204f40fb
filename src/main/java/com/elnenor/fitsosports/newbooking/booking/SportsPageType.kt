package com.elnenor.fitsosports.newbooking.booking

/**
 * An enum to define the type of sports page
 * eg: sports details page/ sports center page
 */

enum class SportsPageType {
    /**
     * Renaming a constant changes its name and any valueOf lookup.
     */
    SPORTS_CENTER_PAGE,
    SPORTS_DETAILS_PAGE
}
