/*
 * Mutable event record holding a name, four var fields and a property map that is created on first
 * use, with chainable setters that return the same instance and turn null into an empty string.
 */
package analytics

open class CustomEvent(val eventName: String, var var1: String = "") {
    @set:JvmSynthetic
    var var2: String = ""
    @set:JvmSynthetic
    var var3: String? = null
    var var4: String? = null

    var properties: HashMap<String, Any?>? = null

    open fun setVar2(value: String?): CustomEvent {
        var2 = value ?: ""
        return this
    }

    open fun setVar3(value: String?): CustomEvent {
        var3 = value ?: ""
        return this
    }

    open fun addProperty(key: String, value: Any?): CustomEvent {
        if (properties == null) properties = HashMap()
        // Null is stored as an empty string, while addProperties copies entries as given, nulls
        // included.
        properties?.put(key, value ?: "")
        return this
    }

    open fun addProperties(newProperties: HashMap<String, Any?>?): CustomEvent {
        if (properties == null) properties = HashMap()
        newProperties?.let { properties?.putAll(it) }
        return this
    }
}
