package kotlin.text;

public final class q_2 {
    private q_2() {
    }

    /** equals with Kotlin's default argument mask (bit 2 set: ignoreCase not given). */
    public static boolean h(String first, String second, boolean ignoreCase, int mask) {
        return StringsKt.equals(first, second, (mask & 2) == 0 && ignoreCase);
    }

    /** startsWith with Kotlin's default argument mask (bit 2 set: ignoreCase not given). */
    public static boolean q(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
