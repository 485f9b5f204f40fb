// Stands in for BlurView's RenderScriptBlur: names the blur to use; this stand-in draws none.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
