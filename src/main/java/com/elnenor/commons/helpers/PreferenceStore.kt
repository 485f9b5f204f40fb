/*
 * Wraps the SharedPreferences held in prefs. While prefs is null, every getter returns the
 * caller's default and every writer does nothing, so prefs must be assigned before any value is
 * kept. Writes go through apply, which saves to disk in the background.
 */
package com.elnenor.commons.helpers

import android.content.SharedPreferences

object PreferenceStore {

    @JvmField
    var prefs: SharedPreferences? = null

    /**
     * No shown getter or writer uses this map. setCache replaces the whole reference instead of
     * merging.
     */
    @JvmField
    var cache:HashMap<String, Int> = hashMapOf()

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {

        return prefs?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {

        return prefs?.getLong(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        return prefs?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getStringSet(key: String, set: Set<String>): MutableSet<String>? {

        // Returns a mutable copy of set when prefs is null or the lookup gives null.
        return prefs?.getStringSet(key, set) ?: set.toMutableSet()
    }

    @JvmStatic
    @Synchronized
    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    @JvmStatic
    @Synchronized
    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    @JvmStatic
    @Synchronized
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    @Synchronized
    fun putStringSet(key: String, set: Set<String>?) {
        prefs?.edit()?.putStringSet(key, set)?.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs?.getBoolean(key, defaultValue) ?: defaultValue

    @Synchronized
    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun remove(key: String) {
        prefs?.let { it.edit().remove(key).apply() }
    }

    fun setCache(cache:HashMap<String,Int>) {
        this.cache = cache
    }

}
