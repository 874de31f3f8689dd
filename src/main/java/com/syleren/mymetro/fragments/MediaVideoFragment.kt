/*
 * Shows a paged, two-column grid of videos next to a player hosted in a child fragment, and keeps
 * the two in step. onCreateView binds the views, builds the grid, attaches the player and asks for
 * page 0; the scroll listener asks for each further page once the user nears the end. Every
 * response goes through loadContent into the adapter, and page 0 also cues its first video. A
 * tapped card is moved in the adapter and loaded into the player. currentPage, isLoading and
 * previousTotalItemCount are shared by the scroll listener, loadContent and reset, which a swipe
 * refresh runs before reloading from page 0.
 */
package com.syleren.mymetro.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.d_2
import com.syleren.mymetro.R
import com.syleren.mymetro.adapters.MediaVideoAdapter
import com.syleren.mymetro.core.EventManageListener
import com.syleren.mymetro.decor.NoneTopSpacing
import com.syleren.mymetro.model.VideoResponse
import com.syleren.mymetro.net.FeedServices
import com.syleren.mymetro.utils.EventListenerUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MediaVideoFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, YouTubePlayer.OnInitializedListener, EventManageListener {
    /**
     * Zero-based page index sent with each request; raised by the scroll listener, lowered again
     * when a later page fails, and set back to 0 by reset.
     */
    private var currentPage: Int = 0
    private val mAdapter: MediaVideoAdapter = MediaVideoAdapter()
    private val composite = CompositeDisposable()

    @BindView(R.id.recycler)
    lateinit var recycler: RecyclerView

    @BindView(R.id.swipe_refresh)
    lateinit var swipeRefresh: SwipeRefreshLayout
    private var isWithTag: Boolean = false
    private var tags: String = ""

    /**
     * Number of items below the last visible one at which the next page is asked for.
     */
    private val visibleThreshold = 7

    /**
     * Starts true so that the first rise in item count is taken as the end of a load.
     */
    private var isLoading: Boolean = true

    private val youtubePlayerFrg: d_2 = d_2()
    private var selectedVideo: VideoResponse? = null
    private var youtubePlayer: YouTubePlayer? = null
    /**
     * Item count seen when the last load finished; the scroll listener compares against it to tell
     * that a page has arrived.
     */
    private var previousTotalItemCount = 0
    private val RECOVERY_DIALOG_REQUEST = 1


    companion object {
        fun create(): MediaVideoFragment {
            return MediaVideoFragment()
        }
    }

    /**
     * Only downward scrolls count. With 20 items and the last visible at position 13, 13 + 7 = 20
     * is not above 20, so nothing loads; at position 14 the sum is 21 and the next page is asked
     * for.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(mRecyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(mRecyclerView, dx, dy)
            if (dy > 0) {
                val manager = recycler.layoutManager as GridLayoutManager

                val totalItemCount = manager.itemCount
                val lastVisibleItem = manager.findLastVisibleItemPosition()

                // A count below the baseline, as after reset, pulls the baseline down; at zero,
                // isLoading goes back to true so the next growth counts as a finished load.
                if (totalItemCount < previousTotalItemCount) {
                    previousTotalItemCount = totalItemCount
                    if (totalItemCount == 0) isLoading = true
                }

                // The count grew past the baseline while loading, so the page has landed and a new
                // load may start.
                if (isLoading && totalItemCount > previousTotalItemCount) {
                    isLoading = false
                    previousTotalItemCount = totalItemCount
                }

                if (!isLoading && lastVisibleItem + visibleThreshold > totalItemCount) {

                    currentPage++
                    loadContent()
                    // Set after loadContent, which only subscribes, so no further page is asked
                    // for until the count grows again.
                    isLoading = true

                }
            }

        }
    }
    private val videoListener: MediaVideoAdapter.VideoLoadListener =
        object : MediaVideoAdapter.VideoLoadListener {
            // The choice is recorded even before the player is initialized; youtubePlayer is then
            // null and nothing is loaded.
            override fun ClickToPlayVideo(video: VideoResponse) {
                mAdapter.moveItem(video);
                selectedVideo = video
                youtubePlayer?.loadVideo(selectedVideo!!.field_video_id)
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs once the recovery dialog from onInitializationFailure returns, repeating the call
        // made in setupPlayer whatever resultCode is.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            youtubePlayerFrg.b("YOUR_YOUTUBE_API_KEY", this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.media_video_layout, container, false)
        ButterKnife.bind(
            this, view
        )

        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.isRefreshing = true
        mAdapter.videoListener = videoListener
        setupRecycler()
        setupPlayer()
        loadContent()
        // Registers for onStopEvent; onDestroyView removes the registration.
        EventListenerUtils.addEventListener(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes pending requests so their callbacks no longer touch the views being torn down.
        composite.clear()
        EventListenerUtils.removeEventListener(this)
    }

    private fun setupPlayer() {
        childFragmentManager?.let {
            it.beginTransaction().add(R.id.playerView, youtubePlayerFrg)
                .commit()
            youtubePlayerFrg.b("YOUR_YOUTUBE_API_KEY", this)
        }
    }

    private fun setupRecycler() {
        context?.let {
            val mLayoutManager = GridLayoutManager(it, 2, RecyclerView.VERTICAL, false)
            // Position 0 takes both spans, so the first card fills a row alone and every later
            // card takes one of the two columns.
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        0 -> 2
                        else -> 1
                    }
                }
            }
            recycler.layoutManager = mLayoutManager
            recycler.adapter = mAdapter
            recycler.addItemDecoration(NoneTopSpacing(16))
            recycler.addOnScrollListener(scrollListener)
        }
    }


    /**
     * The player is paused so the old video stops before the list is reset and page 0 is reloaded.
     */
    override fun onRefresh() {
        youtubePlayer?.let {
            youtubePlayer?.pause()
        }
        swipeRefresh.isRefreshing = true
        reset()
        loadContent()
    }

    private fun loadContent() {
        context?.let { cxt ->
            swipeRefresh.isRefreshing = true
            // The tagged request is used while isWithTag is true, passing tags along with the
            // page.
            val request =
                if (isWithTag)
                    getVideoWithTags(cxt)
                else
                    getVideo(cxt)

            val disposable = request.subscribe(
                { response ->
                    if (response.isNotEmpty()) {
                        // Page 0 makes its first item the selected video and cues it, if the
                        // player is ready and the item has a video id.
                        if (currentPage == 0) {
                            selectedVideo = response[0]
                            selectedVideo?.let {
                                it.field_video_id?.let { videoId ->
                                    youtubePlayer?.cueVideo(videoId)
                                }
                            }
                            mAdapter.addData(response)
                        } else {
                            // Later pages repeat the last item of the previous page
                            response.removeAt(0)
                            mAdapter.addData(response)
                        }
                    }
                    swipeRefresh.isRefreshing = false
                },
                { error: Throwable? ->
                    error?.printStackTrace()
                    swipeRefresh.isRefreshing = false
                    // A failed later page is asked for again on the next scroll.
                    if (currentPage > 0) currentPage--
                    isLoading = false
                }
            )
            // Subscriptions are collected in composite, which is cleared on refresh and when the
            // view goes.
            composite.add(disposable)
        }
    }


    /**
     * Fetches 20 items for currentPage on the io scheduler and delivers them on the main thread,
     * where the callbacks in loadContent change views.
     */
    private fun getVideo(context: Context): Single<ArrayList<VideoResponse>> {
        return FeedServices.create(context)
            .videoX(
                currentPage, 20
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private fun getVideoWithTags(context: Context): Single<ArrayList<VideoResponse>> {
        return FeedServices.create(context)
            .videoWithTagsX(
                currentPage, 20, tags
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Pending requests are disposed first so a response for the old list cannot reach the adapter
     * after invalidated; paging state returns to its start values.
     */
    private fun reset() {
        composite.clear()
        currentPage = 0
        previousTotalItemCount = 0;
        isLoading = true;
        mAdapter.invalidated()
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        errorReason: YouTubeInitializationResult?
    ) {
        // A null reason counts as not recoverable. A recoverable one shows a dialog whose result
        // comes back in onActivityResult under RECOVERY_DIALOG_REQUEST; any other is shown as a
        // toast.
        val isUserRecoverable = errorReason?.isUserRecoverableError ?: false
        if (isUserRecoverable) {
            errorReason!!.getErrorDialog(activity, RECOVERY_DIALOG_REQUEST).show()
        } else {
            val error = "Youtube Error: $errorReason"
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        // The player is always kept; it is styled only on a fresh initialization, so a restored
        // player keeps its earlier settings.
        youtubePlayer = player
        if (!wasRestored) {
            youtubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
            youtubePlayer?.setShowFullscreenButton(false)
        }
    }

    /**
     * Pauses the child player fragment directly when the event registered in onCreateView fires.
     */
    override fun onStopEvent() {
        youtubePlayerFrg.onPause()
        Log.d("onStopEvent", "onStopEvent")
    }

}
