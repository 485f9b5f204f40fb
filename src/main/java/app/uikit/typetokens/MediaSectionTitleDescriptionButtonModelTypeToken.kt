/*
 * Gson type token for MediaSectionTitleDescriptionButtonModel, for where a Type object is needed.
 */
package app.uikit.typetokens

import com.elnenor.uikit.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel
import com.google.gson.reflect.TypeToken

class MediaSectionTitleDescriptionButtonModelTypeToken :
    TypeToken<MediaSectionTitleDescriptionButtonModel>()
