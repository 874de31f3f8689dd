/*
 * Shows one kind of search result (articles, videos or images) in a swipe-to-refresh list and
 * pages through it as the user scrolls. onCreateView binds the views, sets up the recycler and
 * starts page 0. The scroll listener bumps currentPage and calls loadSearchData near the end of
 * the list, while onRefresh resets paging state before reloading. contentType, read from the
 * arguments in onAttach, picks both the layout manager and which FeedServices call is made.
 * currentPage, previousTotalItemCount and isLoading are shared by the listener, the load callbacks
 * and resetData, and together gate page requests.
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
import com.syleren.mymetro.adapters.SearchAdapter
import com.syleren.mymetro.decor.SpacingDecor
import com.syleren.mymetro.model.ImageResponse
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.model.VideoResponse
import com.syleren.mymetro.net.FeedServices

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchChildFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.photosCntr)
    lateinit var container: RecyclerView
    @BindView(R.id.emptyDefaultTV)
    lateinit var emptyNote: TextView
    @BindView(R.id.photosrly)
    lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Defaults to articles until onAttach overwrites it from the arguments; a bundle lacking
     * CONTENT_TYPE yields 0, which matches no branch in loadSearchData.
     */
    private var contentType = TYPE_ARTICLE
    /**
     * An empty value switches every search to the searchEmpty endpoints instead of the keyword
     * ones.
     */
    var keywords: String = ""
    private val composite = CompositeDisposable()
    private val adapter = SearchAdapter()
    /**
     * List size seen when the paging lock was last released; the listener compares the item count
     * against it to tell that a page has arrived.
     */
    private var previousTotalItemCount = 0
    private var currentPage = 0
    /**
     * Items left below the last visible one before the next page is requested: with 20 items,
     * position 13 gives 13+7=20, not above 20, while position 14 gives 21 and triggers a load.
     */
    private val visibleThreshold = 7
    /**
     * Starts true so no scroll can request page 1 before page 0 has grown the list.
     */
    private var isLoading = true

    companion object {
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val TYPE_ARTICLE = 1001
        const val TYPE_VIDEO = 1002
        const val TYPE_IMAGE = 1003

        @JvmStatic
        fun create(type: Int): SearchChildFragment {
            val fragment = SearchChildFragment()
            val bundle = Bundle()
            bundle.putInt(CONTENT_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            contentType = it.getInt(CONTENT_TYPE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.latest_child_layout, container, false)
        ButterKnife.bind(this, view)
        swipeRefresh.setOnRefreshListener(this)
        // Shown at once because the first load is started just below.
        swipeRefresh.isRefreshing = true
        setupRecycler()
        // Starts page 0 with whatever keywords holds at this point.
        loadSearchData()
        return view
    }

    // loads the next page once the user scrolls close to the end of the list
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Upward scrolls and layout passes with a dy of 0 never trigger paging.
            if (dy > 0) {
                // The cast follows the manager that setupRecycler chose for the same contentType.
                val layoutManager = if (contentType == TYPE_ARTICLE) container.layoutManager as LinearLayoutManager else container.layoutManager as GridLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // A shrunken list means the data was replaced, so the baseline follows it down; an
                // empty list also re-arms the lock.
                if (totalItemCount < previousTotalItemCount) {
                    this@SearchChildFragment.previousTotalItemCount = totalItemCount
                    if (totalItemCount == 0) {
                        this@SearchChildFragment.isLoading = true
                    }
                }

                // A lock is only released when the list has grown (or a page failed), so an empty
                // page keeps further paging blocked.
                if (isLoading && totalItemCount > previousTotalItemCount) {
                    isLoading = false
                    previousTotalItemCount = totalItemCount
                }



                if (!isLoading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
                    // currentPage is bumped before the call because the search methods read it to
                    // build the request.
                    currentPage++
                    loadSearchData()
                    // The lock stays set until the list grows past previousTotalItemCount or
                    // pageFailed clears it.
                    isLoading = true
                }
            }
        }
    }

    override fun onRefresh() {
        swipeRefresh.isRefreshing = true
        // Resetting first makes the reload ask for page 0, so its result replaces the adapter
        // contents.
        resetData()
        loadSearchData()
    }

    fun resetData() {
        // Requests still in flight belong to the old list and are dropped.
        composite.clear()
        currentPage = 0
        previousTotalItemCount = 0
        isLoading = true
        adapter.invalidated()
    }

    // A failed later page is asked for again on the next scroll.
    private fun pageFailed() {
        // Undoes the increment made by the scroll listener; page 0 is never lowered below zero.
        if (currentPage > 0) currentPage--
        isLoading = false
    }

    private fun setupRecycler() {
        val layoutManager = if (contentType == TYPE_ARTICLE)
            // Articles use a single column, the other types a two-column grid.
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        else
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        container.layoutManager = layoutManager
        container.adapter = adapter
        container.addItemDecoration(SpacingDecor(16))
        container.addOnScrollListener(scrollListener)
    }

    fun loadSearchData() {
        // Returns without loading when the fragment has no context, leaving the spinner as it is.
        val context = context ?: return
        swipeRefresh.isRefreshing = true

        when (contentType) {
            TYPE_ARTICLE -> searchArticle(context).subscribe({
                // An empty result leaves the list and the note untouched but still stops the
                // spinner; because the list does not grow, paging stays locked.
                if (it.size > 0) {
                    emptyNote.visibility = View.GONE
                    // Page 0 replaces the list; later pages drop their first item before it is
                    // appended.
                    if (currentPage == 0)
                        adapter.updateData(it)
                    else
                        adapter.addData(it.apply { this.removeAt(0) })
                }
                swipeRefresh.isRefreshing = false
            }, {
                it?.printStackTrace()
                swipeRefresh.isRefreshing = false
                // Runs after the spinner is stopped so a failed page can be retried by scrolling.
                pageFailed()
            }).also {
                composite.add(it)
            }

            TYPE_VIDEO -> searchVideo(context).subscribe({
                if (it.size > 0) {
                    emptyNote.visibility = View.GONE
                    if (currentPage == 0)
                        adapter.updateData(it)
                    else
                        adapter.addData(it.apply { this.removeAt(0) })
                }
                swipeRefresh.isRefreshing = false
            }, {
                it?.printStackTrace()
                swipeRefresh.isRefreshing = false
                pageFailed()
            }).also {
                composite.add(it)
            }

            TYPE_IMAGE -> searchImage(context).subscribe({
                if (it.size > 0) {
                    emptyNote.visibility = View.GONE
                    // skip images without a caption or captioned as decorative pictures
                    val cleared = it.filter {
                        val caption: String? = it.field_image_caption
                        // Both caption checks ignore case; the first needs an exact match, the
                        // second matches anywhere in the caption.
                        !caption.isNullOrBlank() && !caption.equals("Gambar hiasan", true) && !caption.contains("Foto Hiasan", true)
                    }
                    // Because cleared is filtered, a page can add fewer than 20 items, or none at
                    // all.
                    if (currentPage == 0)
                        adapter.updateData(cleared)
                    else
                        adapter.addData(ArrayList<ImageResponse>(cleared).apply {
                            // The repeated first image is dropped only if the filter kept it;
                            // filtering can also leave no items.
                            if (this.isNotEmpty() && this[0] === it[0]) this.removeAt(0)
                        })
                }
                swipeRefresh.isRefreshing = false
            }, {
                it?.printStackTrace()
                swipeRefresh.isRefreshing = false
                pageFailed()
            }).also {
                composite.add(it)
            }

            else -> swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Each search asks FeedServices for pages of 20, subscribes on the IO scheduler and delivers
     * on the main thread so the callbacks can touch views.
     */
    private fun searchArticle(context: Context): Single<ArrayList<TopicDetailResponse>> {
        return if (keywords.isEmpty())
            FeedServices.create(context).searchEmptyArticles(currentPage, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        else
            FeedServices.create(context).searchArticleX(keywords, currentPage, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same shape as searchArticle, against the video endpoints.
     */
    private fun searchVideo(context: Context): Single<ArrayList<VideoResponse>> {
        return if (keywords.isEmpty())
            FeedServices.create(context).searchEmptyVideos(currentPage, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        else
            FeedServices.create(context).searchVideoX(keywords, currentPage, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same shape as searchArticle, against the image endpoints; the caption filter is applied by
     * the caller.
     */
    private fun searchImage(context: Context): Single<ArrayList<ImageResponse>> {
        return if (keywords.isEmpty())
            FeedServices.create(context).searchEmptyImages(currentPage, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        else
            FeedServices.create(context).searchImageX(keywords, currentPage, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
