/*
 * Handles the two buttons of the confirmation dialog shown over CameraActivity. The positive
 * button shows the progress overlay and saves the captured image paths in the background,
 * reporting to the activity's uploadListener. The negative button deletes every captured file and
 * closes the activity. Both buttons dismiss the dialog.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.elnenor.uikit.utils.ZCustomDialog;

import tasks.SaveCameraPhotoTask;

import java.io.File;
import java.util.List;

public class CameraConfirmDialogListener implements ZCustomDialog.ButtonListener {

    public final CameraActivity activity;

    public CameraConfirmDialogListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(ZCustomDialog dialog) {

        activity.progressContainer.setVisibility(View.VISIBLE);
        // Runs on the shared thread pool, so this save does not queue behind other AsyncTasks on
        // the default serial executor.
        new SaveCameraPhotoTask(activity.imagePaths, activity.uploadListener, activity.getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(ZCustomDialog dialog) {
        final List<String> photoUri = activity.imagePaths;
        try {
            final int len = photoUri.size();
            for (int i = 0; i < len; i++) {
                // Each stored string is parsed as a URI and only its path part is kept, so plain
                // paths and file URIs both resolve to a File.
                final Uri uri = Uri.parse(photoUri.get(i));
                final File file = new File(uri.getPath());
                // Delete file
                if (file.exists())
                    file.delete();
            }

        } catch (Exception e) {
            // Ignore exception
        }
        dialog.dismiss();
        activity.finish();
    }
}
