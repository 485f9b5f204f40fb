package draviNex

/** One card of a multi-scroll carousel: the snippet type it renders as and that snippet's data. */
data class MultiScrollViewItem(
    val type: String?,
    val itemData: Any?
)
