package strings

object SpanUtils {
    /** Appends the three parts in order; icon texts use "$" as the place of each icon. */
    @JvmStatic
    fun appendAround(builder: StringBuilder, first: String, middle: String, last: String): StringBuilder =
        builder.append(first).append(middle).append(last)
}
