/*
 * Runs the search screen. It binds the views, shows the toolbar with no title or up arrow, sends a
 * search event, loads a banner ad and marks search as selected in the bottom navigation. It then
 * fills a pager with three search fragments for articles, videos and photos. A submitted query
 * goes to the fragment on the current page. Switching pages copies the search box text into the
 * newly shown fragment, reloads it and reports the screen. The page field is shared by the page
 * listener and the submit handler.
 */
package com.syleren.mymetro.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.syleren.mymetro.R
import com.syleren.mymetro.adapters.BaseTabAdapter
import com.syleren.mymetro.fragments.SearchChildFragment
import com.syleren.mymetro.utils.FooterHelper

class SearchActivity : BaseActivity() {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.searchView)
    lateinit var searchView: SearchView

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.pager)
    lateinit var pager: ViewPager

    @BindView(R.id.adsView)
    lateinit var adsView: AdView

    @BindView(R.id.naviView)
    lateinit var naviView: BottomNavigationView
    private lateinit var adapter: BaseTabAdapter
    /**
     * Index of the tab now shown. It changes only in onPageSelected and starts at 0, the articles
     * tab the pager opens on.
     */
    private var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.title = null
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        /** Send Lotame */
        val eventLotame = resources.getString(R.string.eventLotame)
        val nav_search = resources.getString(R.string.nav_search_title)
        sendLotame(eventLotame, nav_search)

        setupAdvertisment()
        naviView.selectedItemId = R.id.tabItemSearch

        /** Bottom Navigation */
        FooterHelper.initBottomNavigation(this,naviView);

        // setupPager must run before addEventListeners, because both listeners read the lateinit
        // adapter, which would throw if it were still unassigned.
        setupPager()
        addEventListeners()
    }

    private fun addEventListeners() {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(s: String?): Boolean {
                searchView.clearFocus()
                searchData(s)
                // Returning false also leaves the SearchView to run its default submit action.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                // Typing alone never starts a search; only a submit does.
                return false
            }
        })

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffestPixel: Int) {}

            override fun onPageSelected(position: Int) {
                page = position
                // For example, after searching "train" on Articles and swiping to Videos, page
                // becomes 1 and the Videos fragment gets "train" and reloads. A tab only catches
                // up with the query when it is shown.
                resetKeywordsAndData(page)
                trackScreenFirebase(page)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun resetKeywordsAndData(position: Int) {
        // The cast holds because setupPager adds only SearchChildFragment instances.
        val fragment = adapter.getItem(position) as SearchChildFragment
        // This reads the live box text, not the last submitted string, so an unsubmitted edit also
        // applies when the tab changes.
        fragment.keywords = searchView.query.toString()
        fragment.resetData()
        fragment.loadSearchData()
    }

    private fun searchData(s: String?) {
        val fragment = adapter.getItem(page) as SearchChildFragment
        // A null query becomes empty keywords.
        fragment.keywords = s ?: ""
        fragment.resetData()
        fragment.loadSearchData()
    }

    private fun setupAdvertisment() {
        val adRequestBuilder = AdRequest.Builder()
        val adRequest = adRequestBuilder.build()
        adsView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: LoadAdError) {
                super.onAdFailedToLoad(errorCode)
                // The banner is hidden when loading fails, so it leaves no blank space.
                adsView.visibility = View.GONE
            }
        })
        adsView.loadAd(adRequest)
    }

    private fun setupPager() {
        val fragmentManager = supportFragmentManager
        adapter = BaseTabAdapter(fragmentManager)

        /**
        add fragment and its title to adapter
         */
        val articlesFragment = SearchChildFragment.create(SearchChildFragment.TYPE_ARTICLE)
        val articlesFragmentTitle = getString(R.string.search_articles_my)
        // getString returns a non-null String, so each let block runs. The order of these three
        // adds fixes positions 0, 1 and 2 as used by trackScreenFirebase.
        articlesFragmentTitle?.let { adapter.addFragment(articlesFragment, it) }

        val videosFragment = SearchChildFragment.create(SearchChildFragment.TYPE_VIDEO)
        val videosFragmentTitle = getString(R.string.search_videos_my)
        videosFragmentTitle?.let { adapter.addFragment(videosFragment, it) }

        val photosFragment = SearchChildFragment.create(SearchChildFragment.TYPE_IMAGE)
        val photosFragmentTitle = getString(R.string.search_photos_my)
        photosFragmentTitle?.let { adapter.addFragment(photosFragment, it) }

        // setup adapter to pager
        pager.adapter = adapter

        // setup tablayout with viewpager
        tabLayout.setupWithViewPager(pager)
    }

    private fun trackScreenFirebase(position: Int) {
        // Any other position sends nothing.
        when (position) {
            0 -> this.sendCurrentScreen("SearchArticles", "SearchArticles")
            1 -> this.sendCurrentScreen("SearchVideos", "SearchVideos")
            2 -> this.sendCurrentScreen("SearchPhotos", "SearchPhotos")
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports the generic search screen. Per-tab names are sent only when the
        // selected page changes.
        this.sendCurrentScreen("SearchTab", "SearchActivity")
    }
}
