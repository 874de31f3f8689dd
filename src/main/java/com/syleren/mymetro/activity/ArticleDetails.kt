/*
 * Shows one or more articles as swipeable pages in a ViewPager, opening at the page index passed
 * in the intent. onCreate reads the intent extras, then takes one of two paths to fill contents.
 * It parses a JSON list of articles passed in an extra, or, when that extra is absent or empty,
 * fetches one article by nid on an IO thread. Either path then builds one fragment per entry,
 * giving each the entry serialized back to JSON plus the tid. Subscriptions go into one
 * CompositeDisposable tied to the activity's lifetime.
 */
package com.syleren.mymetro.activity

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.R
import com.syleren.mymetro.adapters.BaseTabAdapter
import com.syleren.mymetro.fragments.ArticleChild
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.net.FeedServices
import com.syleren.mymetro.utils.SecureDataUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class ArticleDetails : BaseActivity() {

    /**
     * Used only for the network fetch; when it is null and no JSON was passed, no page is ever
     * loaded.
     */
    var nid: String? = null
    /**
     * JSON array of articles from the intent; when non-empty it takes precedence over the network
     * fetch.
     */
    private var topicDetail: String? = null
    /**
     * Passed unchanged to every page fragment; it is empty when the extra is missing or is not a
     * String.
     */
    private var currentTid = ""
    private var currentPosition = 0
    @BindView(R.id.toolbar)
    lateinit var toolbar: androidx.appcompat.widget.Toolbar
    @BindView(R.id.mainContainer)
    lateinit var container: ViewPager
    private lateinit var pagerAdapter: BaseTabAdapter
    private val composite = CompositeDisposable()
    private val contents: ArrayList<TopicDetailResponse> = arrayListOf()

    private fun loadArticleData() {
        if (topicDetail.isNullOrEmpty()) {
            loadDetails()
        } else {
            setupData()
        }
    }

    private fun loadDetails() {
        nid?.let { articleNid ->
            val call = FeedServices.create(this).articleDetailRx(articleNid)
            val rxCall = call.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

            // Each emitted article is appended and the pager rebuilt; an error is printed and
            // shown as a toast, on the main thread because of observeOn.
            val disposable = rxCall.subscribe({
                contents.add(it)
                viewPagerSetup()
            }, {
                e ->
                e?.printStackTrace()
                Toast.makeText(this, R.string.error_connection, Toast.LENGTH_LONG).show()
            } )

            // Added to composite, which onDestroy empties through composite.dispose().
            composite.add(disposable)
        }
    }

    private fun setupData() {
        val json = topicDetail
        // The TypeToken gives Gson the generic list type, which it cannot infer at runtime from
        // the declared variable.
        val result: ArrayList<TopicDetailResponse> = Gson().fromJson(json, object : TypeToken<List<TopicDetailResponse>>() {}.type)
        Log.e("any", "result:" + result)
        contents.addAll(result)

        viewPagerSetup()
    }

    /**
     * Adds a fragment for every entry in contents, titled by its title, so it expects to be called
     * once per filled list; the adapter is attached only after all fragments are added.
     */
    private fun viewPagerSetup() {
        contents.forEach { content ->
            val articleItem = Gson().toJson(content, TopicDetailResponse::class.java)
            pagerAdapter.addFragment(ArticleChild.create(articleItem,
                    currentTid), content.title.toString())
        }
        container.adapter = pagerAdapter
        // Scrolls smoothly to the requested page, e.g. position 2 with three articles opens the
        // third; ViewPager clamps an index past the last page.
        container.setCurrentItem(currentPosition, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.article_details_main)
        ButterKnife.bind(this, window.decorView)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.title = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Must exist before loadArticleData, which adds fragments to it, synchronously on the JSON
        // path.
        pagerAdapter = BaseTabAdapter(supportFragmentManager)
        remoteConfigSetup()
        // Extras must be read before loadArticleData, which branches on topicDetail and uses nid.
        onDataReceived()
        loadArticleData()
    }

    override fun onDestroy() {
        super.onDestroy()
        composite.dispose()
    }

    private fun onDataReceived() {
        // The as? casts yield null rather than throwing when an extra holds another type.
        nid = intent?.getSerializableExtra(EXTRA_ARTICLE_NID) as? String
        topicDetail = intent.getSerializableExtra(EXTRA_TOPIC_DETAIL_DATA) as? String
        currentTid = (intent.getSerializableExtra(EXTRA_ARTICLE_TID) as? String).orEmpty()
        currentPosition = intent.getIntExtra(EXTRA_ARTICLE_POSITION, 0)
    }

    private fun remoteConfigSetup() {
        // Stores the dynamic link settings once the remote config has been fetched and activated
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val dynamicLinkEnabled = firebaseRemoteConfig.getBoolean("dynamiclink_enabled")
                val linkPrefix = firebaseRemoteConfig.getString("dynamiclink_prefix")
                // These writes run from the completion listener, so they happen after onCreate has
                // returned and only on a successful fetch.
                SecureDataUtils.saveDLinkEnabled(this, dynamicLinkEnabled)
                SecureDataUtils.saveLinkPrefix(this, linkPrefix)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes the screen, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        sendCurrentScreen("ArticleDetail", "ArticleDetails")

    }

    companion object {
        const val EXTRA_ARTICLE_NID = "EXTRA_ARTICLE_NID"
        const val EXTRA_TOPIC_DETAIL_DATA = "EXTRA_TOPIC_DETAIL_DATA"
        const val EXTRA_ARTICLE_TID = "EXTRA_ARTICLE_TID"
        const val EXTRA_ARTICLE_POSITION = "EXTRA_ARTICLE_POSITION"
    }
}
