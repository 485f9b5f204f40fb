/*
 * Declares a class built from a nullable string, with no members of its own.
 */
package strings

class StringHolder(value: String?)
