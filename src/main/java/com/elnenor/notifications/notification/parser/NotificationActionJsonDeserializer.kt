/*
 * Turns a JSON object into a NotificationAction built from its "text" string and two action values
 * read by readAction. The type each action is parsed into comes from the kit config, so the action
 * values have no fixed type.
 */
package com.elnenor.notifications.notification.parser

import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.notifications.NotificationsKit
import com.elnenor.notifications.notification.data.NotificationAction
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class NotificationActionJsonDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject = json?.asJsonObject

        return NotificationAction(
            jsonObject?.get("text")?.asString,
            readAction(json?.asJsonObject, "click_action"),
            readAction(json?.asJsonObject, "secondary_click_action")
        )
    }

    /**
     * Looks up the target Type for this key in the kit config and deserializes the element under
     * the key with the shared Gson; returns null when the kit, its config or the registered type
     * is absent.
     */
    fun readAction(jsonObject: JsonObject?, key: String): Any? {
        val parser = NotificationsKit.instance?.config?.getExtraDataType(key)

        val element = jsonObject?.get(key)

        return parser?.let { JsonHelper.gson.fromJson<Any>(element, it) }
    }

}
