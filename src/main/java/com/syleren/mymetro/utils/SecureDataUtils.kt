/*
 * Stores and reads app settings in SPManager under fixed string keys, with one save method and one
 * read method for each setting. A value comes back only when both methods use the same key
 * literal. Getters that pass a default also replace a null result with it, so they always return a
 * non-null value. Lists of ImageResponse go in as Gson JSON text through setList and set, and come
 * back through getList.
 */
package com.syleren.mymetro.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.model.ImageResponse

/**
 * Util class to save/retrieve on secured data
 */
object SecureDataUtils {

    fun retrieveUrlAboutApp(context: Context): String? {
        return SPManager.getString(context, "more_about_app")
    }

    fun saveUrlAboutApp(context: Context, url: String) {
        SPManager.save(context, "more_about_app", url)
    }

    fun retrieveUrlAboutTeam(context: Context): String? {
        return SPManager.getString(context, "more_about_team")
    }

    fun saveUrlAboutTeam(context: Context, url: String) {
        SPManager.save(context, "more_about_team", url)
    }

    fun retrieveFontSize(context: Context): String? {
        return SPManager.getString(context, "font_size")
    }

    fun saveFontSize(context: Context, fontSize: String) {
        SPManager.save(context, "font_size", fontSize)
    }

    fun saveUrlTnc(context: Context, url: String) {
        SPManager.save(context, "login_tnc", url)
    }

    fun retrieveUrlTnc(context: Context): String? {
        return SPManager.getString(context, "login_tnc")
    }

    fun saveUrlPp(context: Context, url: String) {
        SPManager.save(context, "login_pp", url)
    }

    fun retrieveUrlPp(context: Context): String? {
        return SPManager.getString(context, "login_pp")
    }

    fun retrieveAutoPlay(context: Context): Boolean {
        return SPManager.getBoolean(context, "more_auto_play")
    }

    fun saveAutoPlay(context: Context, value: Boolean) {
        SPManager.save(context, "more_auto_play", value)
    }

    /**
     * The key!! throws NullPointerException on a null key, so a null key passed to setList fails
     * here before anything is saved.
     */
    operator fun set(context: Context, key: String?, value: String?) {
        SPManager.save(context, key!!, value)
    }

    /**
     * The title defaults to an empty string when nothing has been stored.
     */
    fun getMicroSiteTitle(context: Context): String {
        return SPManager.getString(context, "msitetitle", "") ?: ""
    }

    fun saveMicroSiteTitle(context: Context, value: String) {
        SPManager.save(context, "msitetitle", value)
    }

    fun getMicroSiteUrl(context: Context): String {
        return SPManager.getString(context, "msiteurl", "") ?: ""
    }

    fun saveMicroSiteUrl(context: Context, value: String) {
        SPManager.save(context, "msiteurl", value)
    }

    fun saveDarkMode(context: Context, switchStatus: String) {
        SPManager.save(context, "dark_mode2", switchStatus)
    }

    fun getDarkMode(context: Context): String {
        // The default is "light_mode_theme" when nothing is stored, so callers can compare against
        // that value without checking for null.
        return SPManager.getString(context, "dark_mode2", "light_mode_theme") ?: "light_mode_theme"
    }

    /**
     * Starts with an empty list, so an unset key or an empty stored string returns an empty list
     * instead of null.
     */
    fun getList(context: Context, key: String) : List<ImageResponse>{
        var list: List<ImageResponse> = ArrayList()
        SPManager.getString(context, key, "")?.let {
            val gson = Gson()
            // an empty stored value parses to null, keep the empty list then
            list = gson.fromJson<List<ImageResponse>>(it, object : TypeToken<List<ImageResponse>>() {}.type) ?: list
        }
        return list
    }

    fun setList(context: Context, key: String?, list: List<ImageResponse>?) {
        val gson = Gson()
        // Gson writes a null list as the text "null", which getList later parses to null and so
        // returns an empty list.
        val json: String = gson.toJson(list)
        set(context, key, json)
    }

    fun saveHomeTopMargin(context: Context, height: Int) {
        SPManager.save(context, "TopM", height)
    }

    /**
     * The margin reads as 0 until saveHomeTopMargin has run.
     */
    fun getHomeTopMargin(context: Context) : Int {
        return SPManager.getInt(context, "TopM", 0)
    }

    fun saveDLinkEnabled(context: Context, dLinkEnabled: Boolean) {
        return SPManager.save(context, "DLINK", dLinkEnabled)
    }

    fun getDLinkEnabled(context: Context): Boolean {
        // Deep linking counts as disabled while the key is unset.
        return SPManager.getBoolean(context, "DLINK", false)
    }

    fun saveLinkPrefix(context: Context, dlPrefix: String) {
        return SPManager.save(context, "DLPREFIX", dlPrefix)
    }

    fun getLinkPrefix(context: Context): String {
        // The prefix is an empty string until one is saved.
        return SPManager.getString(context, "DLPREFIX", "") ?: ""
    }

}
