package app.action

import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import kotlin.math.abs
import shared.SharedResources

interface JsonParser {
    companion object JsonMapParser {

        /**
         * Built once. The TypeToken keeps the generic HashMap type that a plain class literal
         * would lose.
         */
        private val hashMapType = object : TypeToken<HashMap<String?, Any?>?>() {}.type
        fun parseMap(data: String?): HashMap<String?, Any?> {
            val defaultData = HashMap<String?, Any?>()
            // A null input gives an empty map, never null.
            if (data == null) return defaultData
            val parsedMap: HashMap<String?, Any?>? = parseMapOrNull(data)

            if (parsedMap != null)
                for ((key, value) in parsedMap.entries)
                    // Gson reads untyped JSON numbers as Double, and those that are not whole are
                    // stored as BigDecimal instead. Setting an existing key during iteration does
                    // not change the map's structure.
                    if (value is Double && abs(value - value.toLong()) > 0.0) {
                        val source = value
                        parsedMap[key] = BigDecimal.valueOf(source)
                    }
            if (parsedMap != null) defaultData.putAll(parsedMap)
            for (key in defaultData.keys) {
                //  null check required because `get` can `return null` value even if key exists
                // and value is `null`
                val value = defaultData[key] as? Double?
                if (value != null && abs(value - value.toLong()) < 0.001) defaultData[key] =
                    value.toLong()
            }
            return defaultData
        }

        fun parseMapOrNull(data: String?): HashMap<String?, Any?>? {
            // Any parse exception, or a null cachedModel or Gson, gives null instead of throwing.
            return runCatching {
                SharedResources.cachedModel?.gson()
                    ?.fromJson<HashMap<String?, Any?>?>(data, hashMapType)
            }.getOrNull()
        }
    }
}
