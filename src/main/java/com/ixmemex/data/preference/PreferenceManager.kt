/*
 * Wraps one private SharedPreferences file for typed reads and writes, and stores objects as Gson
 * JSON strings. Each write opens an editor, sets or removes keys and finishes with apply, so the
 * change is visible in memory at once and reaches disk in the background. Reads fall back to
 * defaults when a key is missing, and change listeners can be attached to the same file.
 */
package com.ixmemex.data.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.ixmemex.di.qualifier.ApplicationContext
import javax.inject.Inject

class PreferenceManager @Inject constructor(
    @ApplicationContext context: Context,
    gson: Gson
) {

    /**
     * File name is derived from the package, e.g. "com.ixmemex_shared_prefs", so builds with
     * different package names keep separate stores.
     */
    private val prefsName = "${context.packageName}_shared_prefs"

    private val preferences: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private val gson: Gson = gson

    /**
     * The preferences store holds listeners only weakly, so callers must keep their own reference
     * for callbacks to keep arriving.
     */
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * The sealed type has exactly three subclasses, so one branch always matches and the value is
     * written under its matching type.
     */
    fun putValue(key: String, value: PreferenceType) {
        val prefsEditor = preferences.edit()
        if (value is PreferenceType.String) {
            prefsEditor.putString(key, value.value)
        } else if (value is PreferenceType.Int) {
            prefsEditor.putInt(key, value.value)
        } else if (value is PreferenceType.Boolean) {
            prefsEditor.putBoolean(key, value.value)
        }

        prefsEditor.apply()
    }

    fun <T> putObject(key: String, obj: T, clazz: Class<T>) {
        val prefsEditor = preferences.edit()
        val json = gson.toJson(obj, clazz)
        prefsEditor.putString(key, json)
        prefsEditor.apply()
    }

    /**
     * A missing key gives a null string, which Gson turns into a null result rather than an
     * object.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val valueString = preferences.getString(key, null)
        return gson.fromJson(valueString, clazz)
    }

    fun getString(key: String, fallback: String = ""): String {
        return preferences.getString(key, fallback) ?: ""
    }

    fun getInt(key: String, fallback: Int = 0): Int {
        return preferences.getInt(key, fallback)
    }

    fun getBoolean(key: String, fallback: Boolean = false): Boolean {
        return preferences.getBoolean(key, fallback)
    }

    fun has(key: String): Boolean {
        return preferences.contains(key)
    }

    fun removeValue(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * These nested names shadow kotlin.String, Int and Boolean inside this class, so the
     * constructors spell out the built-in types by full name.
     */
    sealed class PreferenceType {
        class String(val value: kotlin.String) : PreferenceType()
        class Int(val value: kotlin.Int) : PreferenceType()
        class Boolean(val value: kotlin.Boolean) : PreferenceType()
    }
}
