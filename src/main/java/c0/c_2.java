package c0;

import androidx.core.graphics.ColorUtils;

public final class c_2 {
    private c_2() {
    }

    public static int j(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
