/*
 * Receives the captured image bytes from the camera and hands them to SavePhotoTask, which writes
 * them under the app's private files directory. When the task reports the saved path, the listener
 * appends it to the activity's imagePaths, shows the new count on the capture button, enables the
 * button and reveals the toolbar action text.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.hardware.Camera;
import android.os.AsyncTask;

import tasks.SavePhotoTask;

import com.elnenor.uikit.toolbar.ZToolBar;

public class CameraPictureCallback implements Camera.PictureCallback {

    public final CameraActivity activity;

    public CameraPictureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // callback for camera
        new SavePhotoTask(data, activity.getApplicationContext().getFilesDir(), new CameraActivity.PhotoSelectionListener() {
            @Override
            public void onPhotoSaved(String path) {
                // Must run before the label update, which reads the list size; after the third
                // saved photo the button reads "3".
                activity.imagePaths.add(path);
                activity.captureButton.setText(Integer.toString(activity.imagePaths.size()));
                activity.captureButton.setEnabled(true);
                ZToolBar toolBar = activity.getToolbar();
                // getToolbar can return null, and in that case only the toolbar update is skipped.
                if (toolBar != null) {
                    toolBar.setActionStringVisibility(true);
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
