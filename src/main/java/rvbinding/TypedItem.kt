/*
 * An item that reports its view type as an integer.
 */
package rvbinding

interface TypedItem {
    val type: Int
}
