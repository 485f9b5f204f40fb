package kotlinx.coroutines;

public final class w0_2 {
    public static final CoroutineScope a = GlobalScope.INSTANCE;

    private w0_2() {
    }
}
