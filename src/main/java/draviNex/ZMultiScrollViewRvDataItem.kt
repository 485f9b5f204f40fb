/*
 * Pairs an untyped payload with a type string; both may be null.
 */
package draviNex

data class ZMultiScrollViewRvDataItem(
    val type: String? = null,
    val itemData: Any? = null
)
