/*
 * Wraps one private SharedPreferences file in typed getters and setters keyed by string. Each call
 * looks the file up again from the given context. The getters without a default fall back to
 * false, 0, 0L or null for a missing key, and every save or remove is committed with apply.
 */
package com.syleren.mymetro.utils

import android.content.Context
import android.content.SharedPreferences

object SPManager
{
    // Changing this name points every call at a different, empty file, so stored values would seem
    // lost.
    private const val SHARED_PREFS_NAME = "nstp_shared_prefs"
    private const val DEFAULT_BOOLEAN = false
    private const val DEFAULT_FLOAT = 0f
    private const val DEFAULT_INT = 0
    private const val DEFAULT_LONG = 0L
    // Null defaults let callers of getString and getStringSet tell a missing key from a stored
    // value.
    private val DEFAULT_STRING: String? = null
    private val DEFAULT_STRING_SET: Set<String>? = null


    //region Private Methods

    private fun getPrefs(context: Context): SharedPreferences
    {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }

    //endregion



    //region Public Methods

    /* Retrieve methods */
    fun getBoolean(context: Context, key: String?) : Boolean = getPrefs(context).getBoolean( key, DEFAULT_BOOLEAN )
    fun getBoolean(context: Context, key: String?, defValue: Boolean) : Boolean = getPrefs(context).getBoolean( key, defValue )
    fun getFloat(context: Context, key: String?) : Float = getPrefs(context).getFloat( key, DEFAULT_FLOAT )
    fun getFloat(context: Context, key: String?, defValue: Float) : Float = getPrefs(context).getFloat( key, defValue )
    // Reading a key stored under another type throws ClassCastException, for example getInt on a
    // key saved as Boolean.
    fun getInt(context: Context, key: String?) : Int = getPrefs(context).getInt( key, DEFAULT_INT )
    fun getInt(context: Context, key: String?, defValue: Int) : Int = getPrefs(context).getInt( key, defValue )
    fun getLong(context: Context, key: String?) : Long = getPrefs(context).getLong( key, DEFAULT_LONG )
    fun getLong(context: Context, key: String?, defValue: Long) : Long = getPrefs(context).getLong( key, defValue )
    fun getString(context: Context, key: String) : String? = getPrefs(context).getString( key, DEFAULT_STRING )
    // The default applies only to a missing key; the result is still typed nullable.
    fun getString(context: Context, key: String, defaultValue: String) : String? = getPrefs(context).getString( key, defaultValue )
    fun getStringSet(context: Context, key: String?) : Set<String>? = getPrefs(context).getStringSet( key, DEFAULT_STRING_SET )
    // The returned set should not be modified in place, since SharedPreferences does not promise
    // to keep such changes.
    fun getStringSet(context: Context, key: String?, defValue: Set<String>?) : Set<String>? = getPrefs(context).getStringSet( key, defValue )


    /* Save methods */
    fun save(context: Context, key: String?, value: Boolean)         { getPrefs(context).edit().putBoolean( key, value ).apply() }
    // Saving null removes the key, so getString then returns its default.
    fun save(context: Context, key: String?, value: String?)         { getPrefs(context).edit().putString( key, value ).apply() }
    // apply updates the in-memory values at once and writes to disk in the background, so a
    // following get already sees the new value.
    fun save(context: Context, key: String?, value: Int)             { getPrefs(context).edit().putInt( key, value ).apply() }
    fun save(context: Context, key: String?, value: Float)           { getPrefs(context).edit().putFloat( key, value ).apply() }
    fun save(context: Context, key: String?, value: Long)            { getPrefs(context).edit().putLong( key, value ).apply() }
    fun save(context: Context, key: String?, value: Set<String>?)    { getPrefs(context).edit().putStringSet( key, value ).apply() }

    //Remove Preference
    fun remove(context: Context, key: String?){ getPrefs(context).edit().remove(key).apply() }


    //endregion
}
