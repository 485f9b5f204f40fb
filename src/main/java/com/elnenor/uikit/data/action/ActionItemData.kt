package com.elnenor.uikit.data.action

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Holds the type and data of an action to be executed.
 */
@JsonAdapter(ActionItemJsonDeserializer::class)
open class ActionItemData(
    /**
     * Represents the type of action to be executed.
     */
    @SerializedName(TYPE)
    @Expose
    val actionType: String? = null,

    val actionData: Any? = null,

    /**
     * Holds an identifier for the action.
     */
    var actionIdentifier : Int = Integer.MIN_VALUE,

    /**
     * A string that indicates a block of post back params
     */
    val postBackParams: String? = null,

    @SerializedName(IS_BLOCKING)
    @Expose
    var isBlocking : Boolean? = false

) : Serializable
{
    // Not a constructor parameter, so neither copy() nor the deserializer sets it.
    var snippetIdentifier : String? = null

    // The result is always a plain ActionItemData with snippetIdentifier null, even when called on
    // a subclass.
    fun copy(
        actionType: String? = this.actionType,
        actionData: Any? = this.actionData,
        actionIdentifier: Int = this.actionIdentifier,
        postBackParams: String? = this.postBackParams,
        isBlocking: Boolean? = this.isBlocking
    ): ActionItemData = ActionItemData(actionType, actionData, actionIdentifier, postBackParams, isBlocking)

    companion object {
        // The value under this key also names the sibling key holding the payload, e.g.
        // {"type":"deeplink","deeplink":{...}}.
        const val TYPE = "type"
        const val POSTBACK_PARAMS = "postback_params"
        const val IS_BLOCKING = "is_blocking"
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_REMOVE_SNIPPET = "remove_snippet"
    }
}
