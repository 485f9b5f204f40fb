package app.uikit.typetokens

import com.elnenor.uikit.data.video.timeDependant.MediaSectionRestaurantModel
import nm.a_2

/**
 * Fixes the generic argument to MediaSectionRestaurantModel in a concrete subclass.
 */
class MediaSectionRestaurantModelTypeToken :
    a_2<MediaSectionRestaurantModel>()
