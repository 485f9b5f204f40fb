package com.elnenor.fitsosports.bookings.age

import com.elnenor.uikit.data.action.ActionItemData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * A null list means the save returned no follow-up actions.
 */
data class SaveAgeResponseData(
    @a_2
    @c_2("action_list")
    val actionList: ArrayList<ActionItemData>?
) : Serializable
