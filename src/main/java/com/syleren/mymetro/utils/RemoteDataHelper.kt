/*
 * Copies six Firebase Remote Config strings, the micro-site title and URL and the about-app,
 * about-team, terms and policy URLs, into SecureDataUtils. getString reads the currently activated
 * values, so values fetched but not yet activated are not copied.
 */
package com.syleren.mymetro.utils

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteDataHelper {

    fun loadMainRemoteData(context: Context, firebaseRemoteConfig: FirebaseRemoteConfig)
    {
        val microSiteTitle = firebaseRemoteConfig.getString("microSiteTitle")
        val microSiteUrl = firebaseRemoteConfig.getString("microSiteUrl")
        val aboutAppUrl = firebaseRemoteConfig.getString("about_app_url")
        val aboutTeamUrl = firebaseRemoteConfig.getString("about_team_url")
        val tncUrl = firebaseRemoteConfig.getString("terms_url")
        val ppUrl = firebaseRemoteConfig.getString("policy_url")

        // SET VALUE TO SECURE MANAGER
        SecureDataUtils.saveMicroSiteTitle(context = context,value = microSiteTitle)
        // Config keys and save methods differ in naming, for example terms_url goes through
        // saveUrlTnc and policy_url through saveUrlPp.
        SecureDataUtils.saveMicroSiteUrl(context = context,value = microSiteUrl)
        SecureDataUtils.saveUrlTnc(context = context,url = tncUrl)
        SecureDataUtils.saveUrlAboutTeam(context = context,url = aboutTeamUrl)
        SecureDataUtils.saveUrlAboutApp(context = context,url = aboutAppUrl)
        SecureDataUtils.saveUrlPp(context = context,url = ppUrl)
    }
}
