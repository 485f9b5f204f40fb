/*
 * Gson type token for SectionData, used for the "preferred_center" type tag.
 */
package com.elnenor.uikit.utils.json

import com.elnenor.uikit.data.SectionData
import com.google.gson.reflect.TypeToken

class PreferredCenterSectionTypeToken : TypeToken<SectionData>()
