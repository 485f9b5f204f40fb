/*
 * Lists the first path segments that WeblinkRouter rewrites into app-scheme links for
 * DeepLinkRouter. Any other path on the app host is opened as a web URL instead.
 */
package com.elnenor.fitsosports.router

class RouterConstants {
    companion object {
        /**
         * Checked with List.contains against the first path segment, which is exact and
         * case-sensitive: "home" matches but "Home" does not. A null segment from a path-less link
         * matches nothing.
         */
        val supportedPaths: List<String> =
            listOf(
                "home",
                "sport",
                "facility",
                "trial",
                "slots",
                "buddies",
                "centres",
                "centers",
                "uri",
                "buy_membership",
                "my_bookings",
                "booking_details",
                "cart",
                "buy_for_me",
                "buy_for_others",
                "preferred_centers",
                "change_location",
                "booking_feedback",
                "garrania_support",
                "my_membership",
                "refund_membership",
                "membership_details",
                "notifications",
                "purchase_history",
                "sportsapp://"
            )
    }
}
