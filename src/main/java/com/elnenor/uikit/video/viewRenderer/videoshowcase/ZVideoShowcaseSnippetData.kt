/*
 * Holds the display data for a video showcase snippet and fills it from a
 * VideoTextSnippetDataType1 network model. setFrom converts the title and subtitle through
 * ZTextData and wraps the image with a transparent placeholder. It defaults the button's size and
 * type and builds a VideoShowcaseData with square corners and a 16:9 ratio. It then copies the
 * rating data, click action, tracking data, id and top tag. Click tracking is always disabled.
 */
package com.elnenor.uikit.video.viewRenderer.videoshowcase

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.LifecycleStateListenerData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class ZVideoShowcaseSnippetData(
    var title: ZTextData? = null,
    var subtitle1: ZTextData? = null,
    var subtitle: CharSequence? = null,
    var horizontalSubtitles: List<TextData>? = null,
    var leftImage: ImageData? = null,
    var button: ButtonData? = null,
    var image: ZImageData? = null,
    var media: VideoShowcaseData? = null,
    var id: String? = null,
    var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var clickAction: ActionItemData? = null,
    var topTag: TagData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, LifecycleStateListenerData {

    override fun disableClickTracking(): Boolean {
        // Returns true unconditionally, so click tracking is off for every instance.
        return true
    }

    fun setFrom(networkData: VideoTextSnippetDataType1) {
        // The title is capped at two lines; subtitle1 takes a grey color resource.
        title = ZTextData.fromTextData(25, networkData.title, overrideMaxLines = 2)
        subtitle1 = ZTextData.fromTextData(23, networkData.subtitle1, colorResId = R.color.sushi_grey_800)
        leftImage = networkData.leftImage
        image = ZImageData.fromImageData(networkData.image, placeholderColor = R.color.color_transparent)
        // Missing button size and type fall back to a medium solid button
        val networkButton = networkData.button
        // The defaults are set on the object returned by networkData.button, and that same object
        // is then stored as button.
        if (networkButton != null) {
            networkButton.size = networkButton.size ?: "medium"
            networkButton.type = networkButton.type ?: "solid"
        }
        button = networkButton
        val videoShowcaseData = VideoShowcaseData()
        videoShowcaseData.setFrom(networkData.video)
        // Set after setFrom so these values take precedence over anything setFrom assigned.
        videoShowcaseData.makeCornersRounded = false
        // 1.7777778 is 16 divided by 9, a widescreen frame.
        videoShowcaseData.aspectRatio = 1.7777778f
        media = videoShowcaseData
        ratingSnippetItemData = networkData.ratingSnippetItemData
        clickAction = networkData.clickAction
        extractAndSaveBaseTrackingData(networkData)
        id = networkData.id
        topTag = networkData.topTag
    }
}
