/*
 * Gson type token for MediaSectionRestaurantModel, for where a Type object is needed.
 */
package app.uikit.typetokens

import com.elnenor.uikit.data.video.timeDependant.MediaSectionRestaurantModel
import com.google.gson.reflect.TypeToken

class MediaSectionRestaurantModelTypeToken :
    TypeToken<MediaSectionRestaurantModel>()
