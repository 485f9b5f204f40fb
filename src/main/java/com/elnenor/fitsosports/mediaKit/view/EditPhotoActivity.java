/*
 * Lets the user crop and rotate one photo whose path arrives in the intent extra "original_path".
 * onCreate sets up the toolbar save action, the crop, rotate, cancel and done buttons and a
 * timestamped output name, then starts LoadPhotoTask with the activity as its callback. Rotation
 * is kept as currentRotation against initialRotation, and each preview refresh runs ApplyEditTask
 * on previewBitmap with their difference. Saving runs SaveEditedPhotoTask only when that rotation
 * is non-zero or a crop rect exists, and it returns both paths in a RESULT_OK intent. editMode is
 * EDIT_CROP while the crop panel is open and -1 at other times.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.crop.CropImageView;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.baseClasses.ZToolBarActivity;
import com.elnenor.uikit.nitro.NitroTextView;
import com.elnenor.uikit.progressView.ZProgressView;
import com.elnenor.uikit.utils.AppResources;

import callbacks.ApplyCallback;
import callbacks.LoadCallback;
import callbacks.SaveCallback;
import app.media.crop.CropCallback;
import app.media.crop.CropImageTask;
import tasks.ApplyEditTask;
import tasks.LoadPhotoTask;
import tasks.SaveEditedPhotoTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Activity to edit photo - {crop, rotate}
 */

public class EditPhotoActivity extends ZToolBarActivity implements LoadCallback, SaveCallback {

    // Constants
    private static final int EDIT_CROP       = 3;

    /**
     * Added on each tap of the rotate icon; starting from 0 the click handler steps through 90,
     * 180 and 270, then wraps back to 0.
     */
    private static final int ROTATE_INCREMENT = 90;

    // Views
    public FrameLayout progressContainer;
    public ImageView imageView;
    public CropImageView cropView;
    public LinearLayout actionsContainer; // UI layout to show actions on image
    /**
     * Swaps visibility with actionsContainer: choosing crop hides the list of actions and shows
     * this panel, and cancel or done reverses the swap.
     */
    public LinearLayout actionContainer;

    public ZButton cropButton; // crop image

    // bottom values layout
    public ZIconFontTextView rotateIcon; // icon to rotate - used for {EDIT_CROP}
    public NitroTextView valueText; // used to show the current applied value for edit action
    /**
     * Hidden while cropping, because the crop button always shows the rotate icon in its place.
     */
    public DebounceSeekBar seekBar;
    public ZButton cancelButton;
    public ZButton doneButton;

    // Objects and variables
    public LoadPhotoTask loadTask;
    public SaveEditedPhotoTask saveTask;
    /**
     * Set in onCreate to "filters_" plus a yyyyMMdd_HHmmss timestamp and ".jpg".
     */
    public String outputFileName;
    /**
     * Read from the intent, then passed to LoadPhotoTask and SaveEditedPhotoTask and echoed back
     * as "original_path" in the result.
     */
    public String originalPath;
    /**
     * A non-null value makes save run the edit task even when rotation is unchanged; the task gets
     * a copy of it together with cropView's image rect.
     */
    public Rect cropRect;          // rect used for crop info
    /**
     * EDIT_CROP while the crop panel is open, -1 after cancel or done.
     */
    public int editMode;           // type of editing to be done on image
    public int currentRotation;    // current rotation applied on image
    public int initialRotation;    // initial rotation for image
    /**
     * A snapshot of currentRotation taken when the crop panel opens, so cancel can undo rotations
     * made inside the panel.
     */
    public int savedRotation;      // saved rotation state

    // Bitmaps
    public Bitmap originalBitmap;
    /**
     * The source bitmap for every ApplyEditTask, so each refresh starts from the same image
     * instead of from an earlier rotated result.
     */
    public Bitmap previewBitmap;

    // animations
    public Animation slideInLeftAnimation;
    public Animation slideOutRightAnimation;
    public Animation slideInRightAnimation;
    public Animation slideOutLeftAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);

        // A single interpolator and a single 250 ms duration are shared by all four slide
        // animations.
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        // animations
        slideInLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideOutRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        slideInRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideOutLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

        slideInLeftAnimation.setInterpolator(interpolator);
        slideInLeftAnimation.setDuration(250L);
        slideOutRightAnimation.setInterpolator(interpolator);
        slideOutRightAnimation.setDuration(250L);
        slideInRightAnimation.setInterpolator(interpolator);
        slideInRightAnimation.setDuration(250L);
        slideOutLeftAnimation.setInterpolator(interpolator);
        slideOutLeftAnimation.setDuration(250L);

        final Toolbar toolbar = findViewById(R.id.toolbar);

        showTitleActionToolbar(toolbar, "", AppResources.getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // call save edited photo task here
                if (currentRotation != initialRotation || cropRect != null) {
                    Rect rect = null;
                    Rect imageRect = null;
                    // Relative to the loaded image; for example, initialRotation 90 and
                    // currentRotation 0 pass -90 to the task.
                    int rotation = currentRotation - initialRotation;

                    if (cropRect != null) {
                        // The task gets a copy of cropRect, so later changes to the field do not
                        // reach it; when no crop exists, both rects stay null.
                        rect = new Rect(cropRect);
                        imageRect = cropView.getImageRect();
                    }

                    saveTask = new SaveEditedPhotoTask(originalPath, rect, imageRect, rotation, getApplicationContext(), new ApplyCallback() {
                        @Override
                        public void onEditSaved(String originalPath, String newPath) {
                            // The keys "original_path" and "new_path" are the ones
                            // MediaPreviewActivity reads for request code 1.
                            Intent result = new Intent();
                            result.putExtra("original_path", originalPath);
                            result.putExtra("new_path", newPath);
                            setResult(RESULT_OK, result);
                            finish();
                        }
                    });

                    saveTask.execute();
                } else {
                    finish();
                }
            }
        });

        Intent intent = getIntent();

        // Without an intent, originalPath stays null and is still handed to the load task.
        if (intent != null)
            originalPath = intent.getStringExtra("original_path");

        // views
        progressContainer = findViewById(R.id.progress_container);
        imageView = findViewById(R.id.image_view);
        cropView = findViewById(R.id.crop_view);
        actionsContainer = findViewById(R.id.ll_container_actions);

        // container for various selections on image
        final ZProgressView progressView = findViewById(R.id.progress_view_filters);
        final LinearLayout filtersContainer = findViewById(R.id.edit_actions_container);

        cropButton = findViewById(R.id.fcb_crop); // button for crop icon

        // included layout with actions for selected option
        actionContainer = findViewById(R.id.action_container);

        rotateIcon = findViewById(R.id.iconfont_rotate);
        valueText = findViewById(R.id.tv_set_value);
        seekBar = findViewById(R.id.seekbar);
        cancelButton = findViewById(R.id.btn_cancel);
        doneButton = findViewById(R.id.btn_done);

        final ViewSwitcher viewSwitcher = findViewById(R.id.view_switcher);

        seekBar.setDebounceSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // button onclick listeners

        // to crop view

        cropButton.setOnClickListener(new CroptButtonClickListener());

        // on rotate icon click
        rotateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int newRotation;

                if (currentRotation == 270)
                    newRotation = 0;
                else
                    newRotation = currentRotation + ROTATE_INCREMENT;

                // The preview is redrawn from previewBitmap with the net angle against
                // initialRotation, so taps set the angle rather than stacking rotations.
                currentRotation = newRotation;

                // apply edit to image

                new ApplyEditTask(previewBitmap, currentRotation - initialRotation, EditPhotoActivity.this).execute();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only crop mode has state to undo: the rotation saved when the panel opened is
                // restored and redrawn, and the crop view is swapped back for the plain image.
                if (editMode == EDIT_CROP) {
                    currentRotation = savedRotation;
                    new ApplyEditTask(previewBitmap, currentRotation - initialRotation, EditPhotoActivity.this).execute();
                    cropView.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                }

                actionContainer.setVisibility(View.INVISIBLE);
                actionsContainer.setVisibility(View.VISIBLE);

                // -1 marks that no edit panel is open.
                editMode = -1;
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop view is hidden and CropImageTask runs on the thread pool; its result
                // goes to EditPhotoCropCallback, and rotations made in the panel are kept.
                if (editMode == EDIT_CROP) {
                    cropView.setVisibility(View.INVISIBLE);

                    CropImageTask task = new CropImageTask(cropView, new EditPhotoCropCallback(EditPhotoActivity.this));

                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                actionContainer.setVisibility(View.INVISIBLE);
                actionsContainer.setVisibility(View.VISIBLE);

                editMode = -1;
            }
        });

        // Generate unique file name for edited photos
        final long dateTaken = System.currentTimeMillis();
        Date date = new Date(dateTaken);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        // Locale.getDefault() controls the digits used in the timestamp.
        outputFileName = "filters_" + dateFormat.format(date) + ".jpg";

        // Image loading
        loadTask = new LoadPhotoTask(this, 1, this);
        // The load runs on originalPath, and results come back through this activity's
        // LoadCallback methods.
        loadTask.execute(originalPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling with interruption stops a load that is still running from delivering into a
        // destroyed activity, and clearing the field drops the reference.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private class CroptButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            editMode = EDIT_CROP;

            actionsContainer.setVisibility(View.INVISIBLE);
            actionContainer.setVisibility(View.VISIBLE);

            // Always true at this point because editMode was just set, so the rotate icon is shown
            // and the value text and seek bar are hidden.
            boolean showRotateIcon = editMode == EDIT_CROP;

            rotateIcon.setVisibility(showRotateIcon ? View.VISIBLE : View.GONE);
            valueText.setVisibility(showRotateIcon ? View.GONE : View.VISIBLE);
            seekBar.setVisibility(showRotateIcon ? View.GONE : View.VISIBLE);

            // The rotation when the panel opens; the cancel button restores it.
            savedRotation = currentRotation;

            new ApplyEditTask(previewBitmap, currentRotation - initialRotation, EditPhotoActivity.this).execute();
        }
    }

}
