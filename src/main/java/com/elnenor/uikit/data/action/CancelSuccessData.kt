/*
 * An action item that is also an ActionData, whose Gson parsing goes through
 * CancelSuccessActionDeserializer.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CancelSuccessActionDeserializer::class)
class CancelSuccessData(
    type: String? = null,
    data: Any? = null,
    index: Int = Integer.MIN_VALUE,
    postbackParams: String? = null
) : ActionItemData(type, data, index, postbackParams), ActionData
