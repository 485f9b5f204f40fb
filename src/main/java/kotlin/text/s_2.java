package kotlin.text;

public final class s_2 {
    private s_2() {
    }

    public static CharSequence O(CharSequence text) {
        return StringsKt.trim(text);
    }
}
