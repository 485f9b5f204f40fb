/*
 * Upload response; Gson reads e.g. {"status":{"status":"success"}} into PushInfoStatus.
 */
package com.elnenor.notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushInfoData(

    @Expose
    @SerializedName("status")
    val pushInfoStatus: PushInfoStatus?

) : Serializable
