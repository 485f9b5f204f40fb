// Stands in for BlurView (eightbitlab.com.blurview.BlurView): a frame over its background that keeps the blur settings but draws a plain translucent overlay instead of a blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The library's BlurView uses the chosen algorithm, the blur radius and the fixed-matrix flag to
 * render the blur, but this stub stores algorithm and blurRadius without ever reading them, and
 * setHasFixedTransformationMatrix ignores its argument.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {
    private ViewGroup blurRoot;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private int overlayColor = 0x33FFFFFF;
    private boolean blurEnabled = true;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        blurRoot = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurEnabled && blurRoot != null) {
            canvas.drawColor(overlayColor);
        }
    }
}
