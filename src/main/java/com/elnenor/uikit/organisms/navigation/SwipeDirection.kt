package com.elnenor.uikit.organisms.navigation

/** The swipes a pager lets the user make: towards the next page (LEFT), the previous (RIGHT), both or none. */
enum class SwipeDirection {
    ALL, LEFT, RIGHT, NONE
}
