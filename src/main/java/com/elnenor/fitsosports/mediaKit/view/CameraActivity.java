/*
 * Runs a photo capture screen on the legacy Camera API. A CameraPreview shows the feed, the
 * capture button focuses when needed and then calls takePicture with a CameraPictureCallback, and
 * taps on the preview move a focus overlay and start autofocus. Paths in imagePaths survive
 * recreation through saved state. On Done they go to ImageUploadTask, whose completion through
 * uploadListener returns them as the image_paths result. Autofocus failures are retried through
 * the activity handler, and each focus result is drawn on the overlay by FocusOverlayUpdater.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.baseClasses.ZToolBarActivity;
import com.elnenor.uikit.nitro.NitroTextView;
import com.elnenor.uikit.toolbar.ZToolBar;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ZCustomDialog;

import java.util.ArrayList;

import upload.ImageUploadTask;

public class CameraActivity extends ZToolBarActivity implements View.OnTouchListener {

    /**
     * Wait between a failed autoFocus call and the next attempt in focusWithRetry.
     */
    public static final Long FOCUS_RETRY_DELAY_MS = 1000L;

    /**
     * Read from the limit extra; a capture is refused once imagePaths holds exactly this many
     * entries, and the default leaves capture effectively unlimited.
     */
    public int maxSelectionCount = Integer.MAX_VALUE;

    /**
     * Read from the max_number_images extra and used only as the number shown in the limit
     * message.
     */
    public int maxImages = Integer.MAX_VALUE;

    /**
     * Counts consecutive failed autoFocus calls, and any autofocus callback resets it; after three
     * retries, the fourth failure in a row finishes the activity.
     */
    public int focusRetryCount = 0;

    public CameraPreview cameraPreview;

    public FrameLayout progressContainer;

    public ImageView focusOverlay;

    public NitroTextView captureButton;

    /**
     * Paths restored from saved state and handed to ImageUploadTask on Done; its size drives the
     * capture limit and the back-press dialog.
     */
    public ArrayList<String> imagePaths;

    public FocusOverlayUpdater focusOverlayUpdater;

    public UploadListener uploadListener;

    public Handler handler;

    public interface PhotoSelectionListener {
        void onPhotoSaved(String path);
    }

    public interface UploadListener {
        void onPhotosSaved(ArrayList<String> paths);
    }

    /**
     * Runs on each autofocus result, whether from a tap or a retry: it clears the retry count and
     * shows the success or failure overlay through the updater.
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            focusRetryCount = 0;
            focusOverlayUpdater.focusSucceeded = success;
            focusOverlayUpdater.run();
        }
    };

    /**
     * True from onCreate until the first onPause and never set back, so the first onResume leaves
     * starting the camera to the surface callback in CameraPreview, while each later resume
     * restarts it.
     */
    public boolean previewActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Called when the upload task completes: returns the paths under image_paths with
        // RESULT_OK and closes the screen.
        uploadListener = new UploadListener() {
            @Override
            public void onPhotosSaved(ArrayList<String> paths) {
                Intent result = new Intent();
                result.putStringArrayListExtra("image_paths", paths);
                setResult(RESULT_OK, result);
                finish();
            }
        };
        Toolbar toolbar=findViewById(R.id.toolbar);
        showTitleActionToolbar(toolbar,"",AppResources.getString2(R.string.done),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With paths, it shows the progress overlay and runs the upload on the
                        // thread-pool executor so it does not wait behind other AsyncTasks; with
                        // none, it finishes without setting a result, leaving the default
                        // cancelled code.
                        if(imagePaths.size()>0) {
                            progressContainer.setVisibility(View.VISIBLE);
                            new ImageUploadTask(imagePaths, uploadListener, getApplicationContext()).executeOnExecutor
                                    (AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                        else {
                            finish();
                        }
                    }
                });
        focusOverlay = (ImageView) findViewById(R.id.camera_overlay_rectangle);
        this.focusOverlayUpdater = new FocusOverlayUpdater();
        this.handler = new Handler();
        captureButton = (NitroTextView) findViewById(R.id.camera_button);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equality check against the limit: with limit 3 and three paths, a tap only shows
                // the message formatted with maxImages.
                if (imagePaths.size() == maxSelectionCount) {
                    String message = AppResources.getFormattedString(R.string.limit_exceeded, maxImages);
                    Toast.makeText(CameraActivity.this, message, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disabled so a second tap cannot start another capture while this one runs; each
                // failure branch below re-enables it.
                captureButton.setEnabled(false);
                final Camera camera = cameraPreview.getCamera();
                if (camera == null) {
                    captureButton.setEnabled(true);
                    return;
                }

                Camera.Parameters cameraParams = camera.getParameters();
                // A null parameter set falls to the else branch and shoots without focusing first.
                if (cameraParams != null && cameraParams.getMaxNumFocusAreas() <= 0) {
                    // Special case for if the driver doesn't support focus areas.
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera c) {
                            try {
                                c.startPreview();
                                c.takePicture(null, null, new CameraPictureCallback(CameraActivity.this));
                            } catch (RuntimeException ex) {
                                captureButton.setEnabled(true);
                                Toast.makeText(CameraActivity.this, "Unable to take picture", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    try {
                        // takePicture needs a running preview, and the preview stops after each
                        // picture, so it is restarted before every shot.
                        camera.startPreview();
                        camera.takePicture(null, null, new CameraPictureCallback(CameraActivity.this));
                    } catch (RuntimeException ex) {
                        captureButton.setEnabled(true);
                        Toast.makeText(CameraActivity.this, "Unable to take picture", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        cameraPreview = (CameraPreview) findViewById(R.id.camera_preview);
        cameraPreview.setOnTouchListener(this);
        progressContainer = (FrameLayout) findViewById(R.id.progress_container);

        Intent intent = getIntent();
        if (intent != null) {
            maxSelectionCount = intent.getIntExtra("limit", Integer.MAX_VALUE);
            maxImages = intent.getIntExtra("max_number_images", Integer.MAX_VALUE);
        }

        previewActive = true;

        // The list is created before any restore so it is never null; a restored list also puts
        // its count on the capture button.
        imagePaths = new ArrayList<String>();
        if (savedInstanceState != null) {
            ArrayList<String> imagePaths = savedInstanceState.getStringArrayList("image_paths");
            if (imagePaths != null) {
                this.imagePaths.addAll(imagePaths);
                captureButton.setText(Integer.toString(this.imagePaths.size()));
            }
        } else {
            // A fresh start hides the toolbar action text; a restored instance leaves it as is.
            ZToolBar toolBar = getToolbar();
            if (toolBar != null) {
                toolBar.setActionStringVisibility(false);
            }
        }
    }

    // =============================================================================================
    // Typical activity lifecycle event handlers
    // =============================================================================================

    @Override
    public void onDestroy() {
        // Drops a queued focus retry so it cannot run against this activity after destruction.
        handler.removeCallbacks(focusRetryRunnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the preview inactive so the next onResume reopens the camera, which is released
        // here because only one client can hold it at a time.
        previewActive = false;
        cameraPreview.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!previewActive) {
            cameraPreview.startCamera();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty list is not saved, so onCreate then finds no paths and starts empty.
        if (imagePaths.size() != 0) {
            outState.putStringArrayList("image_paths", imagePaths);
        }
    }

    @Override
    public void onBackPressed() {
        // With unsaved paths, a Save/Discard dialog handled by CameraConfirmDialogListener
        // replaces the default back action; one path uses the singular texts, and more use the
        // plural title formatted with the count.
        int length = imagePaths.size();
        if (length > 0) {
            String title;
            String message;
            if (length == 1) {
                title = AppResources.getString2(R.string.unsaved_photo_title);
                message = AppResources.getString2(R.string.unsaved_photo_message);
            } else {
                title = AppResources.getFormattedString(R.string.unsaved_photos_title, length);
                message = AppResources.getString2(R.string.unsaved_photos_message);
            }
            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(CameraActivity.this);
            builder.setTitleString(title);
            builder.setMessage(message);
            builder.setPositiveText(R.string.save)
                    .setNegativeText(R.string.discard)
                    .setListener(new CameraConfirmDialogListener(CameraActivity.this))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    // =============================================================================================
    // OnTouchListeners
    // =============================================================================================

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is handled, and false is always returned, so the touch is never
        // consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float screenX = event.getX();
                float screenY = event.getY();
                // The top-left corner of the overlay is placed 100 px up and left of the touch: a
                // tap at (300, 500) puts it at (200, 400).
                float translateX = screenX - 100f;
                float translateY = screenY - 100f;

                Camera camera = cameraPreview.getCamera();
                if (camera == null) {
                    // We can't perform tap-to-focus if the camera is null.
                    break;
                }

                Camera.Parameters cameraParams = camera.getParameters();
                if (cameraParams == null || cameraParams.getMaxNumFocusAreas() <= 0) {
                    // Tap-to-focus needs at least one focus area.
                    break;
                }

                focusOverlay.setX(translateX);
                focusOverlay.setY(translateY);
                focusOverlay.setImageDrawable(AppResources.getDrawable(R.drawable.camera_overlay));
                focusOverlay.setVisibility(View.VISIBLE);
                focusOverlay.bringToFront();

                focusWithRetry(camera);
                break;
        }

        return false;
    }

    /**
     * Posted by focusWithRetry; it fetches the camera again because it may have been released
     * during the delay, and does nothing if so.
     */
    public final Runnable focusRetryRunnable = new Runnable() {
        @Override
        public void run() {
            Camera camera = cameraPreview.getCamera();
            if (camera != null) {
                focusWithRetry(camera);
            }
        }
    };

    /**
     * Starts autofocus with the shared callback. A RuntimeException schedules a retry after
     * FOCUS_RETRY_DELAY_MS while fewer than three retries have been made; otherwise it shows a
     * message if the activity is still alive and finishes it.
     */
    public final void focusWithRetry(Camera camera) {
        try {
            camera.autoFocus(this.autoFocusCallback);
        } catch (RuntimeException ex) {
            if (this.focusRetryCount < 3) {
                this.focusRetryCount++;
                if (this.handler != null) {
                    this.handler.postDelayed(focusRetryRunnable, FOCUS_RETRY_DELAY_MS);
                }
            } else {
                if (!this.isFinishing() && !this.isDestroyed()) {
                    Toast.makeText(this, "Auto Focus has failed", Toast.LENGTH_SHORT).show();
                }
                this.finish();
            }
        }
    }

    /**
     * Shows the result of one autofocus on the overlay and hides it shortly after, through its own
     * main-looper handler; autoFocusCallback sets focusSucceeded before each run.
     */
    public class FocusOverlayUpdater implements Runnable {

        public Handler handler;

        public boolean focusSucceeded;

        public Runnable hideOverlayRunnable = new Runnable() {
            @Override
            public void run() {
                focusOverlay.setVisibility(View.GONE);
            }
        };

        public FocusOverlayUpdater() {
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void run() {
            if (focusSucceeded) {
                focusOverlay.setImageDrawable(AppResources.getDrawable(R.drawable.camera_overlay_green));
            } else {
                focusOverlay.setImageDrawable(AppResources.getDrawable(R.drawable.camera_overlay_red));
            }

            // Hides the overlay 500 ms after each result; a new tap shows it again with the plain
            // drawable.
            handler.postDelayed(hideOverlayRunnable, 500);
        }
    }

    public class CameraTakePictureException extends RuntimeException {
        public CameraTakePictureException(String message, Throwable th) {
            super(message, th);
        }
    }
}
