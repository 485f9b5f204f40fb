package kotlin.collections;

import java.util.List;

public final class q_2 {
    private q_2() {
    }

    @SafeVarargs
    public static <T> List<T> e(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> g(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void i() {
        CollectionsKt.throwIndexOverflow();
    }
}
