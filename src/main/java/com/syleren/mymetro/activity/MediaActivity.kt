/*
 * Builds the media screen. onCreate inflates the layout, fills the bound view fields, hides the
 * toolbar title, sends a Lotame event named after the media tab, marks the media item in the
 * bottom bar, then sets up the pager and the banner ad. The pager shows the video page first and
 * the photo page second, and its tabs take their labels from the adapter's titles. onPause and
 * every page switch call EventListenerUtils.onEventChange. All bound fields are lateinit, so
 * nothing may read them before ButterKnife.bind has run.
 */
package com.syleren.mymetro.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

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
import com.syleren.mymetro.fragments.MediaPhotoFragment
import com.syleren.mymetro.fragments.MediaVideoFragment
import com.syleren.mymetro.utils.EventListenerUtils
import com.syleren.mymetro.utils.FooterHelper

/**
 * Media tab: a video page and a photo page.
 */
class MediaActivity : BaseActivity() {

    /**
     * Filled by MediaActivity_ViewBinding during ButterKnife.bind; reading any of these fields
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.navigationView)
    lateinit var naviView: BottomNavigationView

    @BindView(R.id.tabs)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.viewpager)
    lateinit var pager: ViewPager

    @BindView(R.id.adView_DFP)
    lateinit var adsView: AdView

    @BindView(R.id.logo)
    lateinit var appLogo: ImageView

    private lateinit var pagerAdapter: BaseTabAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media)
        // Must follow setContentView, because the binding looks the ids up under the decor view
        // and a required view that is not inflated yet makes the lookup throw.
        ButterKnife.bind(this, window.decorView)
        setSupportActionBar(toolbar)
        if(supportActionBar != null){
            supportActionBar?.title = null
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        sendLotame(resources.getString(R.string.eventLotame),resources.getString(R.string.nav_media_title))
        naviView.setSelectedItemId(R.id.tabItemMedia)
        FooterHelper.initBottomNavigation(this, naviView)
        setupPager()
        setupAdvertisment()
    }

    override fun onResume() {
        super.onResume()
        sendCurrentScreen("MediaTab", "MediaActivity")
    }

    override fun onPause() {
        super.onPause()
        // The video player is paused when the screen leaves the foreground.
        EventListenerUtils.onEventChange()
    }

    private fun setupAdvertisment() {
        // The request adds no extra targeting. The listener is set before loadAd so that a failure
        // during this load reaches it; setting the banner to GONE then also frees the space it
        // took in the layout.
        val adRequestA = AdRequest.Builder().build()
        adsView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                adsView.visibility = View.GONE
            }
        }
        adsView.loadAd(adRequestA)
    }

    private fun setupPager() {
        // Pages keep their addFragment order, so video sits at position 0 and photo at position 1,
        // and each tab shows the title given with its page.
        pagerAdapter = BaseTabAdapter(supportFragmentManager)
        pagerAdapter.addFragment(MediaVideoFragment.create(), getString(R.string.media_video_title))
        pagerAdapter.addFragment(MediaPhotoFragment.create(), getString(R.string.media_photo_title))
        pager.adapter = pagerAdapter
        // Switching pages pauses the video player.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                EventListenerUtils.onEventChange()
            }
        })
        tabLayout.setupWithViewPager(pager)
    }
}
