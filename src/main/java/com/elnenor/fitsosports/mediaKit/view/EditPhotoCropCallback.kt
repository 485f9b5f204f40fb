package com.elnenor.fitsosports.mediaKit.view

import android.widget.Toast
import app.media.crop.CropCallback

/** Hands a crop result back to the edit screen that started the crop. */
class EditPhotoCropCallback(val activity: EditPhotoActivity) : CropCallback() {
    override fun onCropFailed(message: String) {
        activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }
}
