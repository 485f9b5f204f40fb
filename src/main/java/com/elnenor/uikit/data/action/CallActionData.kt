package com.elnenor.uikit.data.action

import annotations.Expose
import annotations.SerializedName

data class CallActionData(
    @Expose
    @SerializedName("number") val number: String?
) : ActionData
