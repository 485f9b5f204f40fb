/*
 * Wraps a list of UniversalRvData items in a Serializable data class.
 */
package com.elnenor.fitsosports.kidsSports

import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

data class KidsPlanExtraData(val items: List<UniversalRvData>) : Serializable
