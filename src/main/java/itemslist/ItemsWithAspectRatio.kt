package itemslist

/** The header carousel payload (items and their shared aspect ratio) as SportsViewModel reads it. */
typealias ItemsWithAspectRatio = com.elnenor.uikit.utils.ItemsWithAspectRatio<Any?>
