package kotlin.collections;

import java.util.Collection;

public final class r_2 {
    private r_2() {
    }

    public static int j(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
