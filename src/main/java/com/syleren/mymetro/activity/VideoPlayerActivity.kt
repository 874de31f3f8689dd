/*
 * Plays one video full screen. A JSON VideoResponse is read from the intent extra and parsed with
 * Gson. The YouTube player view is then initialized with a listener. On a first, non-restored
 * initialization, the listener keeps the player, sets the default style and passes the video's
 * field_video_id to it. Each resume reports the screen to the Firebase and Google Analytics
 * wrappers, which are built in onCreate before use.
 */
package com.syleren.mymetro.activity

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import butterknife.BindView
import butterknife.ButterKnife
import c9.l_2
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syleren.mymetro.R
import com.syleren.mymetro.model.VideoResponse
import com.syleren.mymetro.utils.FirebaseAnalyticsWrapper
import com.syleren.mymetro.utils.GaWrapper

class VideoPlayerActivity : YouTubeBaseActivity() {

    companion object {
        /**
         * Intent extra key. Its value must be a JSON string that Gson can map to VideoResponse.
         */
        const val EXTRA_VIDEO_DATA = "EXTRA_VIDEO_DATA"
    }

    @BindView(R.id.playerView)
    lateinit var playerView: YouTubePlayerView

    /**
     * Stays null until initialization succeeds.
     */
    private var youTubePlayer: YouTubePlayer? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var firebaseAnalyticsWrapper : FirebaseAnalyticsWrapper
    private lateinit var gaWrapper : GaWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        ButterKnife.bind(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        firebaseAnalyticsWrapper = FirebaseAnalyticsWrapper(applicationContext)
        gaWrapper = GaWrapper(applicationContext)
        initVideo()
    }

    private fun initVideo() {
        val videoString = intent.getStringExtra(EXTRA_VIDEO_DATA)
        // Parsed once here and captured by the listener below. The listener reads field_video_id
        // only after the player is ready.
        val video = Gson().fromJson(videoString, VideoResponse::class.java)

        val listener : YouTubePlayer.OnInitializedListener = object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
                // A failure is only logged, so the screen stays open with no video.
                Log.d("Video Player", "Youtube Result: ${result.toString()}");
            }

            override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
                // When wasRestored is true, setup is skipped so the video and player settings are
                // not applied again.
                if (!wasRestored) {
                    youTubePlayer = player;
                    youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

                    youTubePlayer?.let {
                        try {
                            (it as l_2).b.b(false)
                        } catch (e: RemoteException) {
                            throw c9.j_2(e)
                        }
                    }
                    youTubePlayer?.let {
                        val videoId = video.field_video_id
                        try {
                            (it as l_2).b.U2(videoId, 0)
                        } catch (e: RemoteException) {
                            throw c9.j_2(e)
                        }
                    }
                }
            }
        }
        playerView.initialize("YOUR_YOUTUBE_DEVELOPER_KEY", listener);
    }

    /** send current screen tracking to Firebase and Google Analytics */
    private fun sendCurrentScreen(screenName:String, screenClass:String){
        // log current screen into firebase analytics
        try{
            // Any exception from either wrapper is caught and printed, so tracking never ends the
            // activity. If the Firebase call throws, the Google Analytics call is skipped.
            firebaseAnalyticsWrapper.sendCurrentScreen(screenName,screenClass)
            gaWrapper.setCurrentScreen(screenName)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both the screen name and the screen class are "FullVideoView".
        this.sendCurrentScreen("FullVideoView","FullVideoView")
    }
}
