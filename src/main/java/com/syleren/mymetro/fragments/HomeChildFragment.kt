/*
 * Shows one topic's articles as a paged two-column grid with pull-to-refresh, loading 20 items per
 * request through FeedServices on an IO thread and handing results to FeedAdapter on the main
 * thread. onAttach reads the topic id from the arguments, and onCreateView then binds the views,
 * builds the grid and starts the first load. The scroll listener and the error callback share
 * currentPage, previousTotalItemCount and isLoading: scrolling near the end bumps the page and
 * loads it, and a refresh calls reset before loading page 0 again. Tapping an article either shows
 * the instant-app install prompt or opens ArticleDetails. Every request is held in composite,
 * which reset clears and onDestroy disposes.
 */
package com.syleren.mymetro.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.syleren.mymetro.R
import com.syleren.mymetro.activity.ArticleDetails
import com.syleren.mymetro.adapters.FeedAdapter
import com.syleren.mymetro.decor.TopMarginDecor
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.net.FeedServices
import com.syleren.mymetro.utils.SecureDataUtils

import com.google.android.gms.instantapps.InstantApps
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeChildFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler)
    lateinit var recycler: RecyclerView

    @BindView(R.id.swipeRefresh)
    lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gridManager: GridLayoutManager

    /**
     * Stays empty if there are no arguments or no TOPIC_ID string; loadContents may rewrite it.
     */
    private var pageTid = ""
    private var topHeight = 0
    private val feedAdapter = FeedAdapter()
    private val composite = CompositeDisposable()
    /**
     * Zero-based page index sent with each request; only the scroll listener raises it, and only
     * reset and the error callback lower it.
     */
    private var currentPage = 0
    /**
     * Item count at the last page arrival; the scroll listener compares it with the current count
     * to tell when a requested page has landed.
     */
    private var previousTotalItemCount = 0
    private var isLoading = false
    /**
     * A page is requested once the last visible position plus this exceeds the item count.
     */
    private val visibleThreshold = 7
    /**
     * Request code handed to the instant-app install prompt.
     */
    private val REQUEST_CODE = 7
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            val tid = requireArguments().getString(TOPIC_ID)
            if (tid != null) {
                pageTid = tid
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.home_child_fragment, container, false)
        ButterKnife.bind(this, v)
        swipeRefresh.setOnRefreshListener(this)
        // The spinner is shown before the first load; the success and error callbacks hide it
        // again.
        swipeRefresh.setRefreshing(true)
        // Read before setupRecycler, because the item decoration is built from topHeight.
        topHeight = SecureDataUtils.getHomeTopMargin(requireContext())
        Log.e("Topicid", "topic id is ".plus(pageTid))
        setupRecycler()
        loadContents()
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every pending request; a disposed composite also disposes anything added to it
        // later.
        composite.dispose()
    }

    override fun onRefresh() {
        reset()
        loadContents()
    }

    /**
     * Asks the collection endpoint for 20 items of page currentPage; subscribeOn runs the call on
     * IO and observeOn delivers on the main thread, whichever order they are written in.
     */
    private fun getTopicCollection(mContext: Context): Observable<ArrayList<TopicDetailResponse>> {
        val topicService = FeedServices.create(mContext)
        return topicService.topicDetailCollectionX(pageTid, currentPage, 20)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    private fun getTopicDetails(mContext: Context): Observable<ArrayList<TopicDetailResponse>> {
        val topicService = FeedServices.create(mContext)
        return topicService.topicDetailRx(pageTid, currentPage, 20)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    private fun loadContents() {
        val mContext = context
        if (mContext != null) {
            swipeRefresh.setRefreshing(true)
            // The ids "3" and "4" are stored back into pageTid as "114" and "137947", so later
            // pages use the mapped id; feedAdapter.currentTid was already set in setupRecycler and
            // keeps the unmapped value.
            if (pageTid == "3") {
                pageTid = "114"
            } else if (pageTid == "4") {
                pageTid = "137947"
            }

            // Only "114" and "137947" use the collection endpoint; every other id, including an
            // empty one, goes to topicDetailRx.
            val call: Observable<ArrayList<TopicDetailResponse>> = when (pageTid) {
                "114" -> {
                    getTopicCollection(mContext)
                }
                "137947" -> {
                    getTopicCollection(mContext)
                }
                else -> {
                    getTopicDetails(mContext)
                }
            }

            // Success does not clear isLoading; the scroll listener clears it once it sees the
            // item count grow.
            val d = call
                .subscribe(
                    { data ->
                        swipeRefresh.setRefreshing(false)
                        // Page 0 is taken whole; on later pages the first element, if any, is
                        // dropped before appending.
                        if (currentPage == 0) {
                            feedAdapter.addData(data)
                        } else {
                            if (data.isNotEmpty()) data.removeAt(0)
                            feedAdapter.addData(data)
                        }
                    }, // success
                    { e ->
                        e?.printStackTrace()
                        swipeRefresh.setRefreshing(false)
                        // A failed later page is asked for again on the next scroll.
                        if (currentPage > 0) currentPage--
                        isLoading = false
                    } // error
                )

            // Held so that reset or onDestroy can cancel a request still in flight.
            composite.add(d)
        }
    }

    /**
     * Drops requests still in flight, clears paging state and sets isLoading so scroll events don't
     * request a page until the refreshed data has arrived.
     */
    private fun reset() {
        // clear, unlike dispose, leaves the composite usable for the reload that follows.
        composite.clear()
        currentPage = 0
        previousTotalItemCount = 0
        isLoading = true
        feedAdapter.invalidate()
    }

    private fun setupRecycler() {
        // Two spans per row, scrolling vertically.
        gridManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0, 7, 14 and so on take the full width, and all others take half:
                // position 7 spans 2, while positions 8 and 9 share a row.
                return if (position % 7 == 0) {
                    2
                } else
                    1
            }

        }

        feedAdapter.currentTid = pageTid
        feedAdapter.listener = readArticleListener
        recycler.setLayoutManager(gridManager)
        recycler.addItemDecoration(TopMarginDecor(16, topHeight))
        recycler.setAdapter(feedAdapter)
        recycler.addOnScrollListener(scrollListener)
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward or horizontal-only scrolls never trigger a load.
                if (dy > 0) {
                    val layoutManager = recycler.getLayoutManager() as GridLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem =
                        layoutManager.findLastVisibleItemPosition()
                    // A shrinking count means the list was cleared; at zero, loading stays locked
                    // until data arrives.
                    if (totalItemCount < previousTotalItemCount) {
                        previousTotalItemCount = totalItemCount
                        if (totalItemCount == 0) isLoading = true
                    }

                    // Growth past the saved count means the requested page has arrived, so paging
                    // is unlocked.
                    if (isLoading && totalItemCount > previousTotalItemCount) {
                        isLoading = false
                        previousTotalItemCount = totalItemCount
                    }
                    // With 20 items loaded, last visible position 13 gives 20, which is not
                    // greater than 20; position 14 gives 21, so page 1 is requested.
                    if (!isLoading &&
                        lastVisibleItem + visibleThreshold > totalItemCount
                    ) {
                        currentPage++
                        loadContents()
                        // Set after the call; the result is delivered through the main thread
                        // later, so nothing reads the flag in between.
                        isLoading = true
                    }
                }
            }
        }

    private val readArticleListener = object : FeedAdapter.ReadEvent {
        override fun OnReadArticle(
            json: String,
            position: Int,
            tid: String,
            nid: String?
        ) {
            if (activity != null) {
                // Taps are ignored while a refresh is running.
                if (!swipeRefresh.isRefreshing) {
                    val applicationContext = activity!!.applicationContext

                    // When running as an instant app, the article is not opened; the user gets the
                    // install prompt instead.
                    if (InstantApps.getPackageManagerCompat(applicationContext).isInstantApp()) {
                        InstantApps.showInstallPrompt(
                            activity!!,
                            postInstallIntent,
                            REQUEST_CODE,
                            REFERRER
                        )
                    } else {
                        // The tapped item is taken from the parsed json list by position, which
                        // throws IndexOutOfBoundsException if position is past the end.
                        val results: ArrayList<TopicDetailResponse> =
                            Gson().fromJson(
                                json,
                                object : TypeToken<List<TopicDetailResponse?>?>() {}.type
                            )
                        val article: TopicDetailResponse = results[position]
                        val intent = Intent(applicationContext, ArticleDetails::class.java)
                        intent.putExtra(ArticleDetails.EXTRA_ARTICLE_NID, nid)
                        intent.putExtra(ArticleDetails.EXTRA_ARTICLE_POSITION, position)
                        intent.putExtra(ArticleDetails.EXTRA_ARTICLE_TID, tid)
                        // If body is null, the check stops there and the extra is set to "".
                        // Otherwise putExtra stores json and returns the intent, which is
                        // non-null, so json is kept.
                        if (article.body == null || intent.putExtra(
                                ArticleDetails.EXTRA_TOPIC_DETAIL_DATA,
                                json
                            ) == null
                        ) {
                            intent.putExtra(ArticleDetails.EXTRA_TOPIC_DETAIL_DATA, "")
                        }
                        startActivity(intent)
                    }

                }
            }
        }
    }
    /**
     * After install, this starts the app's main entry in its package.
     */
    private val postInstallIntent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_DEFAULT)
        .setPackage("com.syleren.mymetro")
    private val REFERRER = "InstallApiActivity"

    companion object {
        const val TOPIC_ID = "TOPIC_ID"

        /**
         * Stores topicId under TOPIC_ID, where onAttach reads it back.
         */
        @JvmStatic
        fun create(topicId: String): HomeChildFragment {
            val fragment = HomeChildFragment()
            val args = Bundle()
            args.putString(TOPIC_ID, topicId)
            fragment.arguments = args
            return fragment
        }
    }
}
