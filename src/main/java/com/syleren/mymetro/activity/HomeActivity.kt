/*
 * Builds the home screen from a topic list stored as JSON in a local file, with one scrollable tab
 * and one child fragment per topic, and also shows a banner ad and a thumbnail ad. onCreate
 * controls the order: the banner and bottom navigation come first, then loadData, then the
 * thumbnail request. loadData reads the stored microsite title and URL, shows or hides the
 * microsite button, records the top container's height once it is laid out, builds the tabs, and
 * last opens an article if the launching intent carries a deep link. Leaving the screen takes two
 * back presses within two seconds.
 */
package com.syleren.mymetro.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.syleren.mymetro.R
import com.syleren.mymetro.adapters.BaseTabAdapter
import com.syleren.mymetro.fragments.HomeChildFragment
import com.syleren.mymetro.model.TopicResponse
import com.syleren.mymetro.utils.AppFileHelper
import com.syleren.mymetro.utils.FooterHelper
import com.syleren.mymetro.utils.SecureDataUtils
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.ed.OguryThumbnailGravity
import com.ogury.mobileads.OguryThumbnailAdForAdmob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class HomeActivity : BaseActivity() {

    @BindView(R.id.logo)
    lateinit var appLogo: ImageView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.navigationView)
    lateinit var naviView: BottomNavigationView
    @BindView(R.id.microbtn)
    lateinit var microSite: TextView
    @BindView(R.id.viewpager)
    lateinit var pager: ViewPager
    @BindView(R.id.tabs)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.adView_DFP)
    lateinit var adsView: AdView
    @BindView(R.id.lltop)
    lateinit var mcontainer: LinearLayout
    @BindView(R.id.appBar)
    lateinit var appbar: AppBarLayout

   private lateinit var pagerAdapter: BaseTabAdapter
    /**
     * Null until loadData parses the file, and each entry becomes one tab and one page in
     * loadTabs.
     */
    private var topicList : ArrayList<TopicResponse>? = null
    private val composite = CompositeDisposable()
    private var microSiteUrl : String? = null
    private var microSiteTitle : String? = null
    /**
     * Set in onCreate before load() is called, so the show call in onAdLoaded finds it
     * initialized.
     */
    private lateinit var thumbnailAd: OguryThumbnailAdForAdmob
    /**
     * The first back press sets this, and a post delayed by two seconds clears it; while it is
     * true, the next back press exits.
     */
    private var doubleBackToExitPressedOnce: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        ButterKnife.bind(this, window.decorView)
        setSupportActionBar(toolbar)
        if(supportActionBar != null){
            supportActionBar?.title = null
        }
        setupAdvertisment()
        naviView.setSelectedItemId(R.id.tabItemHome)
        FooterHelper.initBottomNavigation(context = this, view = naviView)
        // A recreated Home has already opened its deep link.
        if (savedInstanceState != null) intent.data = null
        loadData()

        // Requests a 180 by 180 thumbnail ad, and thumbListener receives the result.
        thumbnailAd = OguryThumbnailAdForAdmob(this, getString(R.string.ogury_thumb_id),180,180)
        thumbnailAd.setPosition(OguryThumbnailGravity.BOTTOM_RIGHT, 8, 114);
        thumbnailAd.setListener(thumbListener)
        thumbnailAd.load()
    }


    /**
     * Shows the thumbnail as soon as it loads; the other callbacks only log, so after an error the
     * screen has no thumbnail.
     */
    private val thumbListener = object : OguryThumbnailAdListener {

        override fun onAdLoaded() {
            Log.e("Ogury", "onAdLoaded")
            thumbnailAd.show(this@HomeActivity)
        }

        override fun onAdError(exception: OguryError?) {
            Log.e("Ogury", "onAdError")

            // The error may be null, so its message and code are logged only when it is present.
            exception?.run {
                Log.e("OguryError", "Error: $message with code: $errorCode")
            }
        }

        override fun onAdDisplayed() {
            Log.e("Ogury", "onAdsDiplayed")
        }

        override fun onAdClosed() {
            Log.e("Ogury", "onAdClosed")
        }

        override fun onAdClicked() {
            Log.e("Ogury", "onAdClicked")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        composite.dispose()
    }

    /**
     * Registers a one-shot listener that removes itself on the first layout pass, so each call
     * saves the height once, and it reads measuredHeight only after layout, when the value is no
     * longer zero.
     */
    private fun adjustTopHeight() {
        val vto = mcontainer.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mcontainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = mcontainer.measuredHeight
                SecureDataUtils.saveHomeTopMargin(this@HomeActivity, height)
            }
        })
    }

    private fun initDeepLink() {
        // Runs only when the intent carries data. For a link ending in ?topicID=12&articleID=345,
        // artTid is the text between the last ?topicID= and the last &articleID= ("12"), and
        // artNid is everything after &articleID= ("345"); both are passed to ArticleDetails as
        // strings.
        if(intent.dataString != null && intent.dataString.isNotEmpty()){
            val deepLink = intent.dataString
            val artTid = deepLink.toString().substringAfterLast("?topicID=")
                .substringBeforeLast("&articleID=")
            val artNid = deepLink.toString().substringAfterLast("&articleID=")
            val articleIntent = Intent(applicationContext,ArticleDetails::class.java)
            // If an ArticleDetails is already in the task, the activities above it are closed when
            // this intent starts.
            articleIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            articleIntent.putExtra(ArticleDetails.EXTRA_ARTICLE_NID, artNid)
            articleIntent.putExtra(ArticleDetails.EXTRA_ARTICLE_TID, artTid)
            startActivity(articleIntent)

        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on creation, so returning to this screen reports it
        // again.
        sendCurrentScreen("HomeTab", "HomeActivity")
    }

    private fun loadData() {
        microSiteTitle = SecureDataUtils.getMicroSiteTitle(this)
        microSiteUrl = SecureDataUtils.getMicroSiteUrl(this)
        // Gson builds the element type from the TypeToken and deserializes a List type as an
        // ArrayList, and that is what lets the cast to the field's type hold.
        val json = AppFileHelper.readFromFile(this, "topicshm.json")
        topicList = Gson().fromJson<List<TopicResponse>>(json, object : TypeToken<List<TopicResponse>>() {
        }.type) as ArrayList<TopicResponse>?
        showMicroSiteIfAvailable()
        // The tabs are built before the deep link is handled, so the home screen is fully set up
        // under any article that initDeepLink opens on top of it.
        adjustTopHeight()
        loadTabs()
        initDeepLink()
    }

    private fun loadTabs() {
        // Scrollable mode lets any number of topics fit in the strip.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        pagerAdapter = BaseTabAdapter(supportFragmentManager)

        // If the topic list is null or empty, no tabs or fragments are added and the pager gets an
        // empty adapter.
        if(topicList != null && topicList!!.isNotEmpty()){
            val list = topicList!!
            list.forEach {item->
                val tab = tabLayout.newTab()
                tab.text = item.name
                // the first added tab becomes the selected one
                tabLayout.addTab(tab)
                // Each topic's fragment receives its tid as a string and uses the topic name as
                // its page title, in the same order as the topics.
                pagerAdapter.addFragment(HomeChildFragment.create(item.tid.toString()),item.name.toString())
            }
        }


        pager.adapter = pagerAdapter
        // Keeps every page except the current one alive off screen, so switching tabs does not
        // rebuild the topic fragments; with 5 topics the limit is 4.
        pager.offscreenPageLimit = pagerAdapter.tabFragmentArr.size - 1
        // Called after the adapter is set, so the tab strip follows the pager's pages and
        // selection.
        tabLayout.setupWithViewPager(pager)
    }

    private fun setupAdvertisment() {
        val adRequestA = AdRequest.Builder().build()
        // If the banner fails to load it is hidden so it takes no space; a banner that loads stays
        // visible.
        adsView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                adsView.visibility = View.GONE
            }
        }
        adsView.loadAd(adRequestA)
    }

    private fun showMicroSiteIfAvailable() {
        // A null or empty stored title hides the button. Otherwise the button shows the title, and
        // a tap opens the stored URL, which may be null, in MicroWebView.
        if(microSiteTitle == null || microSiteTitle!!.isEmpty()){
            microSite.visibility = View.GONE
            return
        }
        microSite.visibility = View.VISIBLE
        microSite.text = microSiteTitle
        microSite.setOnClickListener {
            val intent = Intent(this, MicroWebView::class.java)
            intent.putExtra(MicroWebView.MICRO_URL, microSiteUrl)
            startActivity(intent)
        }
    }

     /**
      * The first press only sets the flag and shows a toast. A second press within 2000 ms reaches
      * the default back handling and leaves the screen. The reset is posted to the main looper,
      * the same thread that reads the flag.
      */
     override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
         Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

         Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }



}
