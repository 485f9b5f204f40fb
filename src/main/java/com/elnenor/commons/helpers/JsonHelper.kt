/*
 * Keeps one shared Gson, which reads and writes only fields marked @Expose, plus an org.json
 * parser, behind methods that pass exceptions to CrashLogger.reportException and return a fallback
 * instead of throwing. Empty input returns an empty map or object before any parse is tried. A
 * failed parse returns that same empty result, or null from fromJson and toJson.
 */
package com.elnenor.commons.helpers

import com.elnenor.commons.logging.CrashLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Primitives
import org.json.JSONObject

object JsonHelper {

    @JvmField
    val instance: JsonHelper = this

    @JvmField
    var gson: Gson

    init {
        val builder = GsonBuilder()
        // Only fields marked @Expose are read and written
        builder.excludeFieldsWithoutExposeAnnotation()
        gson = builder.create()
    }

    fun fromJsonMap(json: String): HashMap<String, Any> {
        if (json.isEmpty()) {
            return hashMapOf()
        }
        return try {
            // The MapTypeToken subclass keeps the generic HashMap<String, Any> type, which a plain
            // class literal would lose to erasure.
            gson.fromJson(json, MapTypeToken().type)
        } catch (e: Exception) {
            CrashLogger.reportException(e)
            hashMapOf()
        }
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        var value: T? = null
        try {
            value = gson.fromJson(json, clazz)
            // Primitives.wrap turns a primitive class such as int into Integer, so the cast still
            // works when a primitive class is passed.
            return Primitives.wrap(clazz).cast(value)
        } catch (e: JsonIOException) {
            CrashLogger.reportException(e)
        } catch (e: JsonSyntaxException) {
            CrashLogger.reportException(e)
        }
        // Reached only after a caught JSON exception, so value is still null here.
        return value
    }

    fun toJson(value: Any?): String? {
        var str: String? = null
        try {
            str = gson.toJson(value)
        } catch (e: JsonIOException) {
            CrashLogger.reportException(e)
        }
        return str
    }

    fun parseJsonObject(json: String): JSONObject {
        if (json.isEmpty()) {
            return JSONObject()
        }
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            CrashLogger.reportException(e)
            JSONObject()
        }
    }
}
