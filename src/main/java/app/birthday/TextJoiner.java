/*
 * Appends a number and then a character to the caller's builder and returns its full text.
 */
package app.birthday;

public final class TextJoiner {
    public static String appendToString(StringBuilder query, Integer a, char charAt) {
        query.append(a);
        query.append(charAt);
        return query.toString();
    }
}
