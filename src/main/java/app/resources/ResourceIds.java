/*
 * Holds three int arrays of four, five and five values, exposed as public static fields.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] firstIds = {2130969188, 2130969746, 2130969752, 2130969756};
    public static final int[] secondIds = {2130969241, 2130969242, 2130969379, 2130969550, 2130969706};
    public static final int[] thirdIds = {2130970136, 2130970137, 2130970138, 2130970139, 2130970140};
}
