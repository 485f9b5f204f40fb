/*
 * Declares an empty class with only a bare companion object.
 */
package holder

class Holder {
    companion object
}
