/*
 * Gson deserializes this action item subtype through NoShowDismissActionDeserializer, which sets
 * retry count to -1; the constructor defaults apply only when it is built in code.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(NoShowDismissActionDeserializer::class)
class ReversalRequestDismissActionData(
    type: String? = null,
    data: Any? = null,
    retryCount: Int = 0,
    postbackParams: String? = null
) : ActionItemData(type, data, retryCount, postbackParams) {
    companion object {
        const val KEY = "bottom_sheet_dismiss"
    }
}
