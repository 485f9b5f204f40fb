package app.carousel

/**
 * aspectRatio stays mutable and is null until assigned.
 */
data class ZCarouselGalleryRvDataItem(
    val type: String? = null,
    val itemData: Any? = null,
    var aspectRatio: Float? = null,
)
