package app.carousel

/**
 * Gallery item holding a type tag, untyped data and a mutable aspect ratio.
 */
data class CarouselGalleryItem(
    val type: String? = null,
    @JvmField val data: Any? = null,
    var aspectRatio: Float? = null,
) {
    val itemData: Any? get() = data
}
