/*
 * Holds the generic HashMap<String, Any> type that JsonHelper.fromJsonMap passes to Gson.
 */
package com.elnenor.commons.helpers

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<HashMap<String, Any>>()
