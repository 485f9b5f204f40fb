/*
 * Anything that can take an item to show, including null.
 */
package rvbinding

interface ItemSettable<T> {
    fun setItem(item: T?)
}
