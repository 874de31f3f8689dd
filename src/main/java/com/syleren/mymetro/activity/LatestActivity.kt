/*
 * Builds the Latest screen from two pages, latest and popular, each a LatestChildFragment created
 * for its type, plus a banner ad that hides itself if it fails to load. onCreate binds the views,
 * clears the toolbar title and up arrow, calls sendLotame with the event and Latest title strings,
 * and marks the Latest item in the bottom navigation. It then sets up the pager before requesting
 * the ad.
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
import com.syleren.mymetro.fragments.LatestChildFragment
import com.syleren.mymetro.utils.FooterHelper

class LatestActivity : BaseActivity() {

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
        setContentView(R.layout.activity_latest)
        ButterKnife.bind(this, window.decorView)
        setSupportActionBar(toolbar)
        if(supportActionBar != null){
            supportActionBar?.title = null
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        sendLotame(resources.getString(R.string.eventLotame),resources.getString(R.string.nav_latest_title))
        naviView.setSelectedItemId(R.id.tabItemLatest)
        FooterHelper.initBottomNavigation(context = this, view = naviView)
        setupPager()
        setupAdvertisment()
    }


    /**
     * Called on every resume, so returning to this screen reports it again.
     */
    override fun onResume() {
        super.onResume()
        sendCurrentScreen("LatestTab", "LatestActivity")
    }



    private fun setupAdvertisment() {
        val adRequestA = AdRequest.Builder().build()
        // The banner is hidden only when it fails to load, so a failed request leaves no empty
        // space.
        adsView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                adsView.visibility = View.GONE
            }
        }
        adsView.loadAd(adRequestA)
    }

    private fun setupPager() {
        pagerAdapter = BaseTabAdapter(supportFragmentManager)
        // The page order is fixed, with latest at index 0 and popular at index 1, and the same
        // calls supply the tab titles.
        pagerAdapter.addFragment(LatestChildFragment.create(LatestChildFragment.TYPE_LATEST),getString(R.string.news_latest))
        pagerAdapter.addFragment(LatestChildFragment.create(LatestChildFragment.TYPE_POPULAR),getString(R.string.news_popular))
        pager.adapter = pagerAdapter
        // Called after the adapter is set, so the tabs are built from its two page titles and
        // follow the pager.
        tabLayout.setupWithViewPager(pager)
    }

}
