/*
 * String helper that appends an object's string form to a prefix.
 */
package glide.modules;

public final class Strings {
    public static String concat(String expectedType, Object object) {
        return expectedType + object;
    }
}
