package kotlin.collections;

import java.util.List;

public final class z_2 {
    private z_2() {
    }

    public static <T> List<T> B(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> D(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    public static <T> T n(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
