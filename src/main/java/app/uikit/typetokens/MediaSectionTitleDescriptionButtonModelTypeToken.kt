package app.uikit.typetokens

import com.elnenor.uikit.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel
import nm.a_2

/**
 * Fixes the generic argument to MediaSectionTitleDescriptionButtonModel in a concrete subclass.
 */
class MediaSectionTitleDescriptionButtonModelTypeToken :
    a_2<MediaSectionTitleDescriptionButtonModel>()
