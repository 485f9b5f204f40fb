package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class q_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private q_2() {
    }
}
