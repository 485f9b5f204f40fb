/*
 * Describes a notification channel with its id, name, importance and description.
 */
package com.elnenor.notifications.notification.channels

class AppNotificationChannel(
    val id: String,
    val name: String,
    val importance: Importance,
    val description: String = ""
) {

    /**
     * Delegates through the three-argument constructor, giving an empty description and default
     * importance.
     */
    constructor(id: String, name: String) : this(
        id,
        name,
        ""
    )

    constructor(id: String, name: String, description: String) : this(
        id,
        name,
        Importance.IMPORTANCE_DEFAULT,
        description
    )

    enum class Importance {
        IMPORTANCE_MIN,
        IMPORTANCE_LOW,
        IMPORTANCE_DEFAULT,
        IMPORTANCE_HIGH
    }

    companion object
}
