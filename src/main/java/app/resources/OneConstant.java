/*
 * Holds a single boxed Integer constant equal to 1.
 */
package app.resources;

public final class OneConstant {
    public static final Integer value = 1;
}
