/*
 * Gson type token for RequestReversalReasonData, used for the "open_reason_picker_sheet" tag.
 */
package com.elnenor.uikit.utils.json

import com.elnenor.uikit.data.action.RequestReversalReasonData
import com.google.gson.reflect.TypeToken

class RequestReversalReasonTypeToken : TypeToken<RequestReversalReasonData>()
