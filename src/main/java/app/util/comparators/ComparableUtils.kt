package app.util.comparators

object ComparableUtils {

    // simple method to compare the item1 with the item2 (which can also be null)
    @JvmStatic
    fun <T : Comparable<*>> compareNullsFirst(item1: T?, item2: T?): Int {
        // This is an identity check, so two distinct but equal objects fall through to compareTo.
        return if (item1 === item2) {
            0 // the equality condition also holds in the case of both being null
        } else if (item1 == null) {
            -1 // the null-type instance is smaller than the non-null one
        } else if (item2 == null) {
            1 // a non-null instance is greater than null
        } else {
            // A ClassCastException follows if item1 cannot compare against item2's type.
            @Suppress("UNCHECKED_CAST")
            (item1 as Comparable<Any>).compareTo(item2)
        }
    }
}
