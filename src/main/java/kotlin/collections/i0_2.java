package kotlin.collections;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class i0_2 {
    private i0_2() {
    }

    public static <K, V> Map<K, V> d() {
        return MapsKt.emptyMap();
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> e(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    public static <K, V> Map<K, V> j(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
