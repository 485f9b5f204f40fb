package xk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class d_2 {
    public static final Charset g = StandardCharsets.UTF_8;

    private d_2() {
    }
}
