/*
 * Swaps the arguments to compareTo to give descending order. reversed returns the natural-order
 * singleton.
 */
package app.util.comparators

object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
