/*
 * Shows photos from a feed service in a two-column grid, with pull-to-refresh and loading of
 * further pages on scroll. onCreateView binds the views, attaches the refresh and scroll
 * listeners, and requests page 0. The scroll listener increments currentPage and calls loadContent
 * when the list nears its end, while onRefresh resets the paging state and starts again from page
 * 0. Each request runs on the io scheduler and delivers on the main thread. All subscriptions
 * share one CompositeDisposable, which is cleared on refresh and when the view is destroyed.
 */
package com.syleren.mymetro.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.syleren.mymetro.R
import com.syleren.mymetro.adapters.MediaPhotoAdapter
import com.syleren.mymetro.decor.SpacingDecor
import com.syleren.mymetro.model.ImageResponse
import com.syleren.mymetro.net.FeedServices
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MediaPhotoFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created once per fragment instance, so a recreated view binds the same adapter and keeps its
     * data.
     */
    private val adapter = MediaPhotoAdapter()
    private val composite = CompositeDisposable()

    @BindView(R.id.photosCntr)
    lateinit var container: RecyclerView

    @BindView(R.id.emptyDefaultTV)
    lateinit var emptyNote: TextView

    @BindView(R.id.photosrly)
    lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Paging state is shared by the scroll listener, the error callback of loadContent and reset.
     * previousTotalItemCount holds the item count seen when the last page arrived.
     */
    private var previousTotalItemCount = 0
    private var currentPage = 0

    /**
     * With 20 items, a last visible index of 13 gives 13 + 7 = 20, which is not above 20, so index
     * 14 is the first to trigger the next page.
     */
    private val visibleThreshold = 7
    /**
     * Starts true so that the first growth in item count is read as the initial load finishing.
     */
    private var isLoading = true

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, args: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.media_photo_layout, parent, false)
        ButterKnife.bind(this, rootView)
        swipeRefresh.setOnRefreshListener(this)
        setupRecycler()
        loadContent()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes pending requests so that their callbacks cannot reach views that no longer
        // exist.
        composite.clear()
    }

    /**
     * Configure RecyclerView
     */
    private fun setupRecycler() {
        val gridLayout = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
        container.layoutManager = gridLayout
        container.adapter = adapter
        container.addItemDecoration(SpacingDecor(16))
        container.addOnScrollListener(scrollListener)
    }

    override fun onRefresh() {
        swipeRefresh.isRefreshing = true
        // Page 0 must be set before loading so that the result takes the path without duplicate
        // removal.
        reset()
        loadContent()
    }

    private fun reset() {
        // Cancels any in-flight page so a late result cannot append after the reset.
        composite.clear()
        currentPage = 0
        previousTotalItemCount = 0
        isLoading = true
        adapter.invalidated()
    }

    private fun loadContent() {
        // When the fragment has no context, nothing is requested and the spinner is left
        // unchanged.
        context?.apply {
            swipeRefresh.setRefreshing(true)
            composite.add(
                loadImage(this)
                    .subscribe(
                        { images ->
                            if (images.isNotEmpty()) {
                                val filterImage = images
                                    .filter {
                                        // Keeps only items whose caption is non-empty and matches
                                        // neither listed phrase, ignoring case.
                                        !it.field_image_caption.isNullOrEmpty() &&
                                            it.field_image_caption?.let { caption ->
                                                (!caption.equals("foto hiasan", true)) && (!caption.equals("gambar", true))
                                            } ?: false
                                    }

                                if (currentPage == 0) {
                                    adapter.addData(filterImage)
                                } else {
                                    // Later pages repeat the last item of the previous page; it is
                                    // dropped only if the filter kept it, and the guard also covers
                                    // an empty page after filtering, where removeAt(0) would throw.
                                    val sanitize = ArrayList<ImageResponse>(filterImage)
                                    // The reference comparison succeeds only when the raw first
                                    // item survived the filter, because filter keeps the same
                                    // objects.
                                    if (sanitize.isNotEmpty() && sanitize[0] === images[0]) {
                                        sanitize.removeAt(0)
                                    }
                                    adapter.addData(sanitize)
                                }
                            }
                            swipeRefresh.setRefreshing(false)
                        },
                        {
                            // On failure the spinner is still stopped so refresh stays usable, and
                            // a failed later page is asked for again on the next scroll.
                            it?.printStackTrace()
                            swipeRefresh.setRefreshing(false)
                            // Steps the page back so that the next trigger asks for the same page.
                            if (currentPage > 0) currentPage--
                            isLoading = false
                        }
                    )
            )
        }
    }

    private fun loadImage(context: Context): Single<ArrayList<ImageResponse>> {
        // Asks for 20 items per page, with currentPage as the page index.
        return FeedServices.create(context)
            .imageMetroTv(currentPage, 20, "fotopilihan")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // Only downward scrolls can trigger paging.
            if (dy > 0) {
                val grid = container.layoutManager as GridLayoutManager
                val total = grid.itemCount
                val last = grid.findLastVisibleItemPosition()
                // A shrunken count, for example after a reset, resyncs the baseline. At zero,
                // loading is set so that the next growth counts as a finished load.
                if (total < previousTotalItemCount) {
                    previousTotalItemCount = total
                    if (total == 0) {
                        isLoading = true
                    }
                }
                // Growth while loading means a page has arrived, which rearms the trigger.
                if (isLoading && total > previousTotalItemCount) {
                    isLoading = false
                    previousTotalItemCount = total
                }
                if (!isLoading && last + visibleThreshold > total) {
                    currentPage += 1
                    loadContent()
                    // Set after the call, which only subscribes, so further scrolls do not fire
                    // duplicate requests.
                    isLoading = true
                }
            }
        }
    }

    companion object {

        /**
         * Factory method that takes no arguments and sets no state.
         */
        fun create(): MediaPhotoFragment {
            return MediaPhotoFragment()
        }
    }
}
