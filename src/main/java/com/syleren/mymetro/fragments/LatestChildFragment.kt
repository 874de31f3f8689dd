/*
 * Shows a single, unpaged vertical list of either latest or popular articles, chosen by an int
 * passed through the arguments. onAttach reads that int, and onCreateView binds the views, builds
 * the adapter from it and runs the first load. Each loadData call subscribes one Single, run on IO
 * and delivered on the main thread, and hands the list to LatestAdapter. Latest results are sorted
 * before display, and popular ones are shown in the order received. Pull-to-refresh simply calls
 * loadData again, and onDestroy disposes every pending request.
 */
package com.syleren.mymetro.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.syleren.mymetro.R
import com.syleren.mymetro.adapters.LatestAdapter
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.net.FeedServices

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LatestChildFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.photosrly) lateinit var swipeRefresh: SwipeRefreshLayout
    @BindView(R.id.photosCntr) lateinit var container: RecyclerView
    @BindView(R.id.emptyDefaultTV) lateinit var emptyNote: TextView

    /**
     * Stays TYPE_LATEST only when there are no arguments. With arguments but no CONTENT_TYPE key,
     * getInt returns 0.
     */
    private var contentType = TYPE_LATEST
    private val composite = CompositeDisposable()
    private lateinit var latestAdapter: LatestAdapter

    companion object {
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val TYPE_LATEST = 1001
        const val TYPE_POPULAR = 1002
        const val TYPE_RECOMMENDED = 1003

        @JvmStatic
        fun create(contentTypeKey: Int): LatestChildFragment {
            val fragment = LatestChildFragment()
            val args = Bundle()
            args.putInt(CONTENT_TYPE, contentTypeKey)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(arguments !=null) {
            // Any value other than TYPE_LATEST, including 0, takes the popular branch in loadData.
            contentType = requireArguments().getInt(CONTENT_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.latest_child_layout, container, false)
        ButterKnife.bind(this, v)
        // Unlike a refresh, the first load does not show the spinner.
        swipeRefresh.setOnRefreshListener(this)

        setupRecycler()
        loadData()

        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        composite.dispose()
    }

    /**
     * No reset happens before reloading; addData replaces the adapter's list, so a refresh shows the
     * new batch in place of the old one.
     */
    override fun onRefresh() {
        swipeRefresh.setRefreshing(true)
        loadData()
    }


    //Latests Articles
    private fun getLatestArticle (mContext: Context): Single<ArrayList<TopicDetailResponse>> {
        // Requested with 5 here and with 10 for popular; the result is delivered on the main
        // thread, so the callbacks can touch views.
        return FeedServices.create(mContext)
            .getLatestArticle(5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    //Popular articles
    private fun getPopularArticle (mContext: Context): Single<ArrayList<TopicDetailResponse>> {
        return FeedServices.create(mContext)
            .getPopularArticle(10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun loadData() {
        val mContext = context
        // Does nothing once the fragment is detached and has no context.
        if(mContext!=null) {
            if(contentType == TYPE_LATEST) {
                val d = getLatestArticle(mContext)
                    .subscribe(
                        {
                            swipeRefresh.setRefreshing(false)
                            // Sorted in place before reaching the adapter; a list of zero or one
                            // item goes through unchanged.
                            if(it.size > 1) {
                                //decreasing order of changed property
                                it.sortByDescending { article -> article.changed }
                            }
                            latestAdapter.addData(it)
                        }// success
                        ,
                        { e ->
                            e?.printStackTrace()
                            swipeRefresh.setRefreshing(false)
                        }// error
                    )

                // Kept so that onDestroy can cancel it if the fragment goes away before the
                // response arrives.
                composite.add(d)
            } else { /** Popular **/
                // Popular results go to the adapter unsorted.
                val d = getPopularArticle(mContext)
                    .subscribe(
                        {
                            swipeRefresh.setRefreshing(false)
                            latestAdapter.addData(it)
                        }// success
                        ,
                        { e ->
                            e?.printStackTrace()
                            // On failure only the spinner is stopped; the list keeps whatever it
                            // showed before.
                            swipeRefresh.setRefreshing(false)
                        }// error
                    )

                composite.add(d)
            }
        }
    }
    /**
     * The adapter is built from contentType, so onAttach must already have set it, and this must
     * run before loadData uses latestAdapter.
     */
    private fun setupRecycler() {
        // The adapter is built once per view, so a type change after onCreateView would not reach
        // it.
        latestAdapter = LatestAdapter(contentType)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        container.setLayoutManager(linearLayoutManager)
        container.setAdapter(latestAdapter)
    }
}
