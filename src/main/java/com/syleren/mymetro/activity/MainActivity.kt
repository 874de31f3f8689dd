/*
 * Runs the splash screen's startup chain: it applies the stored theme, fetches remote parameters,
 * stores the "collections" JSON, asks for ad consent, initializes ads and shows one interstitial
 * before handing over to HomeActivity. Control passes through callbacks in a fixed order
 * (getRemoteData, onRemoteDataLoaded, initAdsdk, consentListener, startSDKs, mobileAdListener,
 * setupInterstitialAds), so each step begins only when the previous one reports back. Alongside
 * this, updateManager drives in-app updates: onResume resumes an in-progress immediate update,
 * onActivityResult handles its outcome, and installationListener reacts once the download ends.
 * The fetch subscription lives in composite and is disposed in onDestroy, where the listener is
 * also unregistered.
 */
package com.syleren.mymetro.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import butterknife.ButterKnife
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.installations.FirebaseInstallations
import com.syleren.mymetro.R
import com.syleren.mymetro.utils.AppFileHelper
import com.syleren.mymetro.utils.RemoteDataHelper
import com.syleren.mymetro.utils.SecureDataUtils
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MainActivity : BaseActivity() {

    /**
     * Set once the interstitial loads; cleared to null when loading fails.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Assigned in onCreate before any listener, dialog or lifecycle callback uses it.
     */
    private lateinit var updateManager: AppUpdateManager
    /**
     * Request code passed to startUpdateFlowForResult in onResume and matched in onActivityResult;
     * the two must stay equal.
     */
    private val APP_UPDATE_CODE = 1110
    /**
     * Holds the remote-fetch subscription so onDestroy can dispose it.
     */
    private val composite = CompositeDisposable()
    enum class DarkModeConfig {
        YES, NO
    }

    /**
     * Both the answer and an error lead to startSDKs, so ads are initialized whether or not
     * consent was obtained.
     */
    private val consentListener = object : OguryConsentListener {
        override fun onComplete(answer: OguryChoiceManager.Answer) {
            startSDKs()
        }
        override fun onError(e: OguryError) {
            startSDKs()
        }
    }

    /**
     * Runs after MobileAds.initialize finishes, so the interstitial is requested only once the ads
     * SDK is ready.
     */
    private val mobileAdListener = OnInitializationCompleteListener {
        setupInterstitialAds()
    }

    private val installationListener = InstallStateUpdatedListener { state ->
        // 11: the update has been downloaded
        if (state.installStatus() == 11){
            // Shows the dialog whose button calls completeUpdate to install the downloaded update.
            promptOnUpdateFinished()
        }
    }

    /**
     * Only refetches remote data; the retry buttons of the update dialogs call it, which restarts
     * the whole startup chain from the fetch.
     */
    private fun checkAppUpdate() {
        getRemoteData()
    }

    private fun checkDarkMode(){
        // Compares the stored preference with the literal "dark_mode_theme"; any other value
        // selects light mode.
        when(SecureDataUtils.getDarkMode(this) == "dark_mode_theme"){
            true -> shouldEnableDarkMode(DarkModeConfig.YES)
            false -> shouldEnableDarkMode(DarkModeConfig.NO)
        }
        // Zero animation resources suppress the window transition.
        overridePendingTransition(0,0)
    }

    private fun getRemoteData() {
        // The fetch is subscribed on the io scheduler and observed on the main thread, so
        // onRemoteDataLoaded can show UI and start SDKs.
        val fetchDisposer = fetchRemoteParams(firebaseRemoteConfig)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onRemoteDataLoaded() }
            .toObservable<Completable>()
            .subscribe({
                Log.e("Remote", "got internet connection")
            },{
                it?.printStackTrace()
                // Any fetch error ends here: the chain stops and the dialog only lets the user
                // close the app.
                promptOnNoInternet()
            })
        composite.add(fetchDisposer)
    }
    private fun onRemoteDataLoaded(){
        Log.e("RemoteData", "Success getting remote data")
        // Hands the fetched config to RemoteDataHelper before the collections JSON is written and
        // the ad chain starts.
        RemoteDataHelper.loadMainRemoteData(this,firebaseRemoteConfig)

        val jsonString = firebaseRemoteConfig.getString("collections")
        // An empty "collections" value skips the write, leaving any earlier topicshm.json
        // untouched.
        if (jsonString.isNotEmpty()) {
            AppFileHelper.writeToFile(this,"topicshm.json",jsonString)
        }

        initAdsdk()
    }

    private fun initAdsdk(){
        // Asks for consent; consentListener continues the chain with either outcome.
        OguryChoiceManager.ask(this, consentListener)
    }

    private fun promptOnNoInternet(){
        // Posts to the UI thread and skips the dialog if the activity is finishing or destroyed.
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                val builder = AlertDialog.Builder(this)
                // Not cancelable, so the close button is the only way out and it ends the task.
                builder.setCancelable(false)
                builder.setTitle(R.string.error_title)
                builder.setMessage(R.string.error_connection)
                builder.setNeutralButton(R.string.btn_close) { dialog, _ ->
                    dialog.dismiss()
                    finishAndRemoveTask()
                }
                builder.create().show()
            }
        }
    }

    private fun promptOnUpdateFailed(){
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.update_available)
                builder.setMessage(R.string.update_failed_msg)
                builder.setCancelable(false)

                // Close gives up: the install listener is removed before the task is closed.
                builder.setNegativeButton(R.string.btn_close) { dialog, _ ->
                    dialog.dismiss()
                    updateManager.unregisterListener(installationListener)
                    finishAndRemoveTask()
                }
                // Retry restarts from the remote fetch rather than from the update flow itself.
                builder.setPositiveButton(R.string.btn_try) { dialog, _ ->
                    dialog.dismiss()
                    checkAppUpdate()
                }
                builder.create().show()
            }
        }
    }

    private fun promptOnUpdateFinished(){
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.update_available)
                builder.setMessage(R.string.update_thanks)
                builder.setCancelable(false)
                builder.setNeutralButton(R.string.btn_ok) { dialog, _ ->
                    dialog.dismiss()
                    updateManager.unregisterListener(installationListener)
                    // The listener is removed first, then completeUpdate installs the downloaded
                    // update and the task is closed.
                    updateManager.completeUpdate()
                    finishAndRemoveTask()
                }
                builder.create().show()
            }
        }
    }

    private fun setupInterstitialAds(){
        val adRequest = AdRequest.Builder().build()

        // Loads the interstitial with the unit id from resources; each callback below ends by
        // opening HomeActivity and finishing this splash activity.
        InterstitialAd.load(this, this@MainActivity.getString(R.string.Admob_intersitial_id),adRequest,object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                interstitialAd = null
                val intent = Intent(this@MainActivity, HomeActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
            }
            override fun onAdLoaded(ads: InterstitialAd) {
                super.onAdLoaded(ads)
                interstitialAd = ads
                // Immersive mode hides the system bars while the ad is shown.
                interstitialAd?.setImmersiveMode(true)
                if (interstitialAd != null) {
                    // The callback is set before show, so both dismissal and a show failure reach
                    // HomeActivity.
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            val intent = Intent(this@MainActivity, HomeActivity::class.java)
                            startActivity(intent)
                            overridePendingTransition(0, 0)
                            finish()
                        }
                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            val intent = Intent(this@MainActivity, HomeActivity::class.java)
                            startActivity(intent)
                            overridePendingTransition(0, 0)
                            finish()
                        }
                    }
                    interstitialAd?.show(this@MainActivity)
                }else{
                    val intent = Intent(this@MainActivity, HomeActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                    finish()
                }
            }
        })
    }

    private fun setupPushNotification(){
        // Forces a fresh installation token; success is only logged and failures are ignored.
        FirebaseInstallations.getInstance()
            .getToken(true)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                Log.e("Firebase", "current token received")
            }
    }

    private fun shouldEnableDarkMode(shouldEnable: DarkModeConfig) {
        when(shouldEnable) {
            // setDefaultNightMode applies app-wide and recreates started AppCompat activities
            // whose mode changes.
            DarkModeConfig.YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            DarkModeConfig.NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    private fun startSDKs() {
        MobileAds.initialize(this,mobileAdListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the outcome of the immediate update flow started in onResume.
        if (requestCode == APP_UPDATE_CODE) {
            // Any result other than OK or the failure code, for example the user cancelling, asks
            // whether to retry; No unregisters the listener and closes the app.
            if (resultCode != RESULT_OK && resultCode != 1) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.update_available)
                builder.setMessage(R.string.update_msg)
                builder.setCancelable(false)
                builder.setNegativeButton(R.string.btn_no) { dialog, _ ->
                    dialog.dismiss()
                    updateManager.unregisterListener(installationListener)
                    finishAndRemoveTask()
                }
                builder.setPositiveButton(R.string.btn_yes) { dialog, _ ->
                    dialog.dismiss()
                    checkAppUpdate()
                }
                builder.create().show()
            }
            // 1: the in-app update failed
            if (resultCode == 1) {
                // The failure code gets its own dialog with close and retry.
                promptOnUpdateFailed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the night mode is set before the theme and layout are
        // applied.
        checkDarkMode()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this,window.decorView)

        updateManager = AppUpdateManagerFactory.create(this)

        // Registered early so a download finishing during this session triggers
        // promptOnUpdateFinished; it is removed in onDestroy and in the exit dialogs.
        updateManager.registerListener(installationListener)

        // Runs before the fetch can write topicshm.json, so it acts on the file present before
        // this launch's fetch.
        AppFileHelper.moveFile(this, "topicshm.json")

        sendLotame(resources.getString(R.string.eventLotame), resources.getString(R.string.splashActivity))

        setupPushNotification()
        // Starts the remote-data and ad chain.
        checkAppUpdate()
    }

    override fun onDestroy() {
        // Disposing stops a pending fetch from calling back into this finished activity.
        composite.dispose()
        updateManager.unregisterListener(installationListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        sendCurrentScreen("Splash", "MainActivity")
        // Checked on every resume so an interrupted immediate update restarts when the user
        // returns; its result arrives in onActivityResult.
        updateManager.appUpdateInfo.addOnSuccessListener { info ->
            // 3: an update started earlier is still in progress, resume it
            if (info.updateAvailability() == 3) {
                updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, APP_UPDATE_CODE)
            }
        }
    }
}
