/*
 * A SurfaceView that owns the legacy Camera behind its preview. The first surfaceChanged records
 * the surface size and calls startCamera. That method reopens the camera, picks a size with
 * getOptimalPreviewSize, resizes this view's layout params to match, rotates the display 90
 * degrees and starts the preview. surfaceDestroyed releases the camera and zeroes the size, so the
 * next surface starts it again. A zero width and height means no surface yet, and a null camera
 * means none is held.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elnenor.uikit.utils.ViewHelper;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public SurfaceHolder surfaceHolder;

    public Camera camera;

    public Camera.Size previewSize;

    public int surfaceWidth;

    public int surfaceHeight;

    public CameraPreview(Context context) {
        super(context);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initHolder();
    }

    /**
     * When the surface spans the full screen width, each camera size's width over height is
     * compared with h/w, and among sizes within 0.1 the one whose height is nearest w wins. For
     * example, with a 1080x1920 surface, 1920x1080 has ratio 1.78 and a height gap of 0. If no
     * size is within tolerance, only the height gap counts. Otherwise only sizes taller than w are
     * considered and the closest ratio wins, giving null when none qualifies.
     */
    public Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio;
        double minDiff;
        if(ViewHelper.getScreenWidth()==w) {
            targetRatio=(double) h / w;
            if (sizes == null) return null;
            Camera.Size optimalSize = null;
            minDiff = Double.MAX_VALUE;
            double mindiffsize = Double.MAX_VALUE;
            // try to match the screen resolution to one of the supported sizes.
            for (Camera.Size size : sizes) {
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
                if (Math.abs(size.height - w) < mindiffsize) {
                    optimalSize = size;
                    mindiffsize = Math.abs(size.height - w);
                }

            }
            // No size matches the aspect ratio; ignore the requirement.
            if (optimalSize == null) {
                minDiff = Double.MAX_VALUE;
                for (Camera.Size size : sizes) {
                    if (Math.abs(size.height - w) < minDiff) {
                        optimalSize = size;
                        minDiff = Math.abs(size.height - w);
                    }
                }
            }
            return optimalSize;
        }
        targetRatio = (double) h / w;
        if (sizes == null) return null;
        Camera.Size optimalSize = null;
        minDiff = Double.MAX_VALUE;

        // pick the closest aspect ratio among sizes taller than the requested width.
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (size.height > w && Math.abs(ratio - targetRatio) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(ratio - targetRatio);
            }
        }
        return optimalSize;
    }

    public final void initHolder() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are the surface type that older platform versions need for a camera
        // preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void startCamera() {
        // Without a surface size there is nothing to fit the preview to; surfaceChanged calls this
        // again once the size is known.
        if (surfaceWidth == 0 && surfaceHeight == 0) {
            return;
        }

        try {
            // Releasing first lets this run again without holding two camera instances; any
            // exception, including one from a null preview size, is caught below and releases the
            // camera.
            releaseCamera();
            camera = Camera.open();  // attempt to get a Camera instance
            camera.setPreviewDisplay(surfaceHolder);

            Camera.Parameters parameters = camera.getParameters();
            previewSize = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), surfaceWidth
                    , surfaceHeight);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            int layoutWidth = 0;
            int layoutHeight = 0;
            float ratio = (float) previewSize.width / previewSize.height;
            // At full screen width the preview is shown rotated, so its width and height swap and
            // then scale up to fill the width: a 1280x720 preview on a 1080-wide surface becomes
            // 720x1280 times 1.5, that is 1080x1920.
            if(surfaceWidth== ViewHelper.getScreenWidth()) {
                layoutWidth = previewSize.height;
                layoutHeight = previewSize.width;
                if (previewSize.height < surfaceWidth) {
                    float v = ((float) surfaceWidth) / previewSize.height;
                    layoutWidth *= v;
                    layoutHeight *= v;
                }
            }
            else {
                if (ratio >= 1) {
                    // Landscape.
                    layoutWidth = surfaceWidth;
                    // For example, a 600 px surface with a 1280x720 preview (ratio 1.78) gets
                    // height 1066.
                    layoutHeight = (int) (surfaceWidth * ratio);
                } else {
                    // Portrait.
                    layoutHeight = surfaceHeight;
                    layoutWidth = (int) ((double) surfaceHeight / ratio);
                }
            }

            getLayoutParams().width = layoutWidth;
            getLayoutParams().height = layoutHeight;

            camera.setParameters(parameters);
            // Rotates the displayed preview by 90 degrees; requestLayout then applies the layout
            // params set above.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            requestLayout();
        } catch (Exception e) {
            Log.e("CameraPreview", "Camera preview could not be started", e);
            releaseCamera();
        }
    }

    public void releaseCamera() {
        if (camera == null) {
            return;
        }

        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public Camera getCamera() {
        return camera;
    }

    /** The host's onPause: the camera is given back. */
    public void pause() {
        releaseCamera();
    }

    /** The host's onResume: the preview starts again once the surface has a size. */
    public void resume() {
        startCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // If we didn't get width and height when start was called, start again.
        if (surfaceWidth == 0 && surfaceHeight == 0) {
            surfaceWidth = width;
            surfaceHeight = height;
            startCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceWidth = 0;
        surfaceHeight = 0;
    }
}
