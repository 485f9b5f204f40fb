/*
 * Data-binding observable holding optional stroke data; assigning strokeData triggers no
 * notification.
 */
package app.video.controls

import androidx.databinding.BaseObservable
import com.elnenor.uikit.video.data.VideoViewStrokeData

class VideoStrokeViewModel(
    var strokeData: VideoViewStrokeData? = null,
) : BaseObservable()
