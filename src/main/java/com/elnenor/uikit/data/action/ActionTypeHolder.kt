package com.elnenor.uikit.data.action

/** Action payloads that keep the action type they were parsed under. */
interface ActionTypeHolder {
    var actionType: String?
}
