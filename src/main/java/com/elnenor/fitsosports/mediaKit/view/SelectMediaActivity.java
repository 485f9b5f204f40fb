/*
 * A media picker screen with a camera preview, backed by SelectMediaViewModel. Storage permission
 * is requested in onCreate, and once it is granted the view model is marked busy and its media
 * observer registered. The same registration happens after a grant for request 5, or on a resume
 * after a stop when both storage permissions are held. onActivityResult handles request 3 by
 * finishing with the selection, request 1 by selecting the returned "image_paths", and request 2
 * by finishing. Flags and the busy state control when the camera preview resumes and when the
 * observer is registered again.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.baseClasses.ViewModelActivity;
import com.elnenor.uikit.utils.rv.ViewModel;

import app.binding.BaseCameraBinding;
import app.permission.PermissionDialogs;
import app.permission.PermissionHelper;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import app.mediapicker2.SelectMediaViewModel;

import java.io.File;
import java.util.ArrayList;

public class SelectMediaActivity extends ViewModelActivity {

    public SelectMediaViewModel viewModel;
    public BaseCameraBinding binding;

    /**
     * Starts true and becomes false in onStop, so the permission recheck in onResume runs only on
     * resumes that follow a stop.
     */
    public boolean wasStopped = true;
    /**
     * True from onCreate until the first onPause, and onResume skips resuming the camera preview
     * while it is true. Only resumes after a pause restart the preview.
     */
    public boolean permissionRequested;

    @Override
    public ViewDataBinding initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_media);
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 3 needs only an OK result; no data is read from it.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            viewModel.finishWithSelection(false);
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            final ArrayList<String> result = data.getStringArrayListExtra("image_paths");
            // A null or empty list changes nothing.
            if (result != null && result.size() > 0) {
                // For profile or chat sources the old selection is cleared first, so the returned
                // photos replace it instead of being added to it.
                if (viewModel.isProfileOrChatSource())
                    viewModel.mediaRepo.clearSelection();
                viewModel.mediaRepo.selectByPath(result);

                // let the media scanner pick up the new files
                final int size = result.size();
                for (int i = 0; i < size; i++) {
                    final String path = result.get(i);
                    // Null paths are skipped; every other path is sent to the media scanner as a
                    // file URI.
                    if (path != null)
                        viewModel.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Only an OK result for request 2 reaches super and finishes; results for other codes,
            // or results that are not OK, stop here.
            super.onActivityResult(requestCode, resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When finishWithSelection returns true it has handled back, and the default back handling
        // is skipped.
        if (!viewModel.finishWithSelection(true))
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModel is used as soon as super.onCreate returns, so it must already exist by then.
        // When permission is not yet granted, registration waits for onRequestPermissionsResult or
        // a later onResume.
        boolean isGranted = PermissionHelper.requestStoragePermission(this, true);
        if (isGranted) {
            // busy is set before registering; onResume re-registers only when busy is false, so a
            // busy view model is not registered a second time.
            viewModel.setBusy(true);
            viewModel.registerMediaObserver();
        } else {
            viewModel.setBusy(false);
        }
        permissionRequested = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        permissionRequested = false;
        binding.cameraPreview.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5) {
            // A denied or empty result opens the permission dialog for the first requested
            // permission, and a grant runs the same registration as onCreate.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissions.length > 0) {
                    final PermissionHelper.PermissionInfo info = new PermissionHelper.PermissionInfo(permissions[0], this);
                    PermissionDialogs.INSTANCE.showPermissionDialog(info, this, requestCode, true, null);
                }
            } else {
                viewModel.setBusy(true);
                viewModel.registerMediaObserver();
            }

        } else if (requestCode == 4) {
            // Request 4 handles only denial; a grant needs no further step here.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissions.length > 0) {
                    final PermissionHelper.PermissionInfo info = new PermissionHelper.PermissionInfo(permissions[0], this);
                    PermissionDialogs.INSTANCE.showPermissionDialog(info, this, requestCode, true, null);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The selection count is read again from the repo on every resume, and property id 36 is
        // notified before updateHasSelection runs.
        viewModel.selectedCount = viewModel.mediaRepo.getSelectedCount();
        viewModel.notifyPropertyChanged(36);
        viewModel.updateHasSelection();

        if (!permissionRequested)
            binding.cameraPreview.resume();

        if (!viewModel.busy) {
            if (!wasStopped) {
                // check for permission
                final boolean hasReadStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                final boolean hasWriteStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                if (hasReadStorage && hasWriteStorage) {
                    viewModel.setBusy(true);
                    viewModel.registerMediaObserver();
                }
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // What the repo writes here returns through savedInstanceState, which createViewModel
        // merges into the view model's extras.
        viewModel.mediaRepo.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();

        wasStopped = false;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        MediaSelectCallback callback = new MediaSelectCallbackImpl(this);

        final Intent intent = getIntent();
        final Bundle extras = new Bundle();

        if (intent != null) {
            final Bundle intentExtras = intent.getExtras();
            if (intentExtras != null)
                extras.putAll(intentExtras);
        }

        // Saved state is merged after the intent extras, so its values win when keys collide.
        if (savedInstanceState != null)
            extras.putAll(savedInstanceState);

        viewModel = new SelectMediaViewModel(getApplicationContext(), callback, extras);

        final Toolbar toolbar = findViewById(R.id.toolbar);

        // Sets up the toolbar with an empty title, an empty action label and no click listener.
        showTitleActionToolbar(toolbar, "", "", null);

        return viewModel;
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);
        showSingleTitleToolbar("", true, 0);
    }

    /**
     * Declares no methods; MediaSelectCallbackImpl only carries the activity.
     */
    public interface MediaSelectCallback {
    }

    /** Hands the view model a hold on this activity (its result and finish). */
    public static class MediaSelectCallbackImpl implements MediaSelectCallback {
        public final SelectMediaActivity activity;

        public MediaSelectCallbackImpl(SelectMediaActivity activity) {
            this.activity = activity;
        }
    }
}
