/*
 * Orders values by their own compareTo. reversed returns the reverse singleton instead of a new
 * wrapper.
 */
package app.util.comparators

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrderComparator
    }
}
