/*
 * Open callback whose crop-failure hook does nothing by default, so subclasses override it as
 * needed.
 */
package app.media.crop

open class CropCallback {
    open fun onCropFailed(message: String) {}
}
