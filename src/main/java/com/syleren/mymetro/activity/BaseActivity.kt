/*
 * Common base for the app's activities, built in onCreate. It sets up Firebase analytics and
 * remote config, two analytics wrappers, and a dc.c_2 instance from a numeric client id resource.
 * onResume and onPause report foreground changes to the Analytics class. Subclasses call
 * sendCurrentScreen and sendLotame, which use lateinit fields and so must run only after this
 * onCreate. fetchRemoteParams wraps a remote config fetch in an RxJava Completable.
 */
package com.syleren.mymetro.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.comscore.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.syleren.mymetro.R
import com.syleren.mymetro.utils.FirebaseAnalyticsWrapper
import com.syleren.mymetro.utils.GaWrapper
import io.reactivex.Completable

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var gaWrapper: GaWrapper
    lateinit var firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper
    lateinit var ccHttp: dc.c_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseAnalyticsWrapper = FirebaseAnalyticsWrapper(applicationContext)
        gaWrapper = GaWrapper(applicationContext)
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // parseInt throws NumberFormatException if the string resource is not a plain integer,
        // which would abort onCreate.
        ccHttp = dc.c_2(this, Integer.parseInt(resources.getString(R.string.lotame_client_id)), 2)
        ccHttp.e = false
    }

    override fun onResume() {
        super.onResume()
        // Subclasses overriding onResume or onPause must call super so the enter and exit
        // notifications stay paired.
        Analytics.notifyEnterForeground()

    }

    override fun onPause() {
        super.onPause()
        Analytics.notifyExitForeground()
    }

    fun fetchRemoteParams(
        remoteConfig: FirebaseRemoteConfig,
    ): Completable {
        // Nothing is fetched until the Completable is subscribed, and each subscription starts its
        // own fetch.
        return Completable.create { emitter ->
            remoteConfig.fetch()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        firebaseRemoteConfig.activate()
                        // Completes the emitter unless it has already been disposed
                        emitter.onComplete()
                    } else {
                        // Failure is signalled only when task.exception is non-null; otherwise the
                        // emitter gets nothing.
                        task.exception?.let { emitter.onError(it) }
                    }
                }
        }
    }

    /**
     * An exception from either wrapper is printed and swallowed; if the first wrapper throws, the
     * second is not called.
     */
    fun sendCurrentScreen(screenName: String, screenClass: String) {
        try {
            firebaseAnalyticsWrapper.sendCurrentScreen(screenName, screenClass)
            gaWrapper.setCurrentScreen(screenName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendLotame(event: String, action: String) {
        // Joins action and event with colons, e.g. action "Open" and event "View" end the string
        // with ": Open : View".
        val segment = "Acme - Android User : $action : $event"
        // Queues the segment value
        if (!ccHttp.j) {
            // The add and the clear below both lock ccHttp.b, so an add from another thread cannot
            // interleave with the clear.
            synchronized(ccHttp.b) {
                ccHttp.b.add(dc.a_2("seg", segment))
            }
        }
        // Sends the queued values and clears them
        // Sending and clearing happen under the same lock, so values queued during a send are not
        // lost by the clear.
        synchronized(ccHttp) {
            // When j is true or l is false, nothing is sent and the queued values remain for a
            // later call.
            if (!ccHttp.j && ccHttp.l) {
                dc.d_2(ccHttp.c, 5000).execute(ccHttp.c())
                synchronized(ccHttp.b) {
                    ccHttp.b.clear()
                }
                ccHttp.e = true
            }
        }
    }
}
