/*
 * A touch listener that keeps nothing from its activity and returns false for every touch, so the
 * touch is never consumed here.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.view.MotionEvent;
import android.view.View;

public class EditPhotoTouchListener implements View.OnTouchListener {

    public EditPhotoTouchListener(EditPhotoActivity activity) {

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

}
