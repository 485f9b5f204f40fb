/*
 * Action item whose Gson parsing is routed to FeedbackDismissActionDeserializer. It passes its
 * values unchanged to ActionItemData.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FeedbackDismissActionDeserializer::class)
class FeedbackDismissActionData(
    type: String? = null,
    data : Any? = null,
    immediateFlush : Int = 0,
    postbackParams: String? = null
) : ActionItemData(type, data, immediateFlush, postbackParams) {

    companion object {
        const val KEY = "feedback_dismiss"
    }
}
