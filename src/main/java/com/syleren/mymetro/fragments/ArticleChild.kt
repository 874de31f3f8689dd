/*
 * Shows a single article whose JSON and topic id arrive as fragment arguments. The create factory
 * stores both in a Bundle, onAttach copies them into fields, and onCreateView parses the JSON with
 * Gson. onCreateView then wires the share button, configures the WebView, fills the header and
 * HTML body, loads a banner ad and fetches recommended articles. isDarkModeEnabled and
 * teadsArticleUrl are set in onCreateView before the steps that read them. The
 * recommended-articles subscription sits in composite, which onDestroyView clears.
 */
package com.syleren.mymetro.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.ArticleDetails
import com.syleren.mymetro.adapters.RecomPageAdapter
import com.syleren.mymetro.core.Constants
import com.syleren.mymetro.decor.SpacingDecor
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.net.FeedServices
import com.syleren.mymetro.utils.SecureDataUtils
import com.syleren.mymetro.webviewhelper.baseView.ObservableWebView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Views are injected by ButterKnife in onCreateView, so no lateinit view may be touched before
 * that bind call.
 */
class ArticleChild : Fragment() {

    @BindView(R.id.titleTV)
    lateinit var title: TextView

    @BindView(R.id.categoryTV)
    lateinit var category: TextView

    @BindView(R.id.authorTV)
    lateinit var author: TextView

    @BindView(R.id.durationTV)
    lateinit var duration: TextView

    @BindView(R.id.wbview)
    lateinit var webView: ObservableWebView

    @BindView(R.id.tv_recommend_header)
    lateinit var recommendHeader: TextView

    @BindView(R.id.rv_recommended)
    lateinit var rvRecommended: RecyclerView

    @BindView(R.id.nestScroll)
    lateinit var nestScroll: NestedScrollView

    @BindView(R.id.emailTV)
    lateinit var email: TextView

    @BindView(R.id.articleImg)
    lateinit var articleImg: ImageView

    @BindView(R.id.adView_DFP)
    lateinit var adView: AdView

    @BindView(R.id.sharebtn)
    lateinit var shareArticle: ImageView

    /**
     * Raw article JSON, filled in onAttach and parsed in onCreateView.
     */
    private var json: String = ""
    /**
     * Topic id of the current article. When it stays empty, setupRecommended skips the request and
     * hides the recommended header.
     */
    private var currentTid: String = ""

    /**
     * Read by setupContent for the body text colour, so it must be assigned before setupContent
     * runs.
     */
    private var isDarkModeEnabled: Boolean = false
    /**
     * Built in onCreateView but read only when the share button is clicked, so it holds the value
     * from the latest view creation.
     */
    private var teadsArticleUrl: String = ""

    /**
     * Uses a two-digit day, abbreviated month name in the device locale, two-digit year and
     * 24-hour time.
     */
    private val dateFormatter = SimpleDateFormat("dd MMM yy HH:mm", Locale.getDefault())
    private val shareFormatter = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
    /**
     * One adapter lives as long as the fragment instance; setupRecommended attaches it to the list
     * each time the view is built.
     */
    private val adapter = RecomPageAdapter()
    private val composite = CompositeDisposable()

    /**
     * On a failed load the banner is set to GONE, so no empty ad slot stays in the layout.
     */
    private fun adsSetup() {
        val builder = AdRequest.Builder()
        val adRequest: AdRequest = builder.build()
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                adView.setVisibility(View.GONE)
            }
        }
        adView.loadAd(adRequest)
    }

    /**
     * Expects epoch milliseconds; setupContent converts the server's seconds by multiplying by
     * 1000.
     */
    private fun convertDateToStringTime(time: Long): String {
        val date = Date(time)
        return dateFormatter.format(date)
    }

    /**
     * Collects every regex match but returns only the first, so an HTML body with two addresses
     * yields the earlier one. It returns an empty string when there is no match, which
     * setupContent treats as "hide the email row".
     */
    private fun getEmailFromHtml(htmlStr: String): String {
        val containedEmails: MutableList<String> = ArrayList()
        val m = Patterns.EMAIL_ADDRESS.matcher(htmlStr)
        while (m.find()) {
            containedEmails.add(htmlStr.substring(m.start(0), m.end(0)))
        }
        return if (containedEmails.isEmpty()) "" else containedEmails[0]
    }

    /**
     * Asks for 6 items from offset 0 for currentTid. The work runs on the io scheduler and results
     * come back on the main thread because the callbacks touch views.
     */
    private fun loadRecommended(context: Context) {

        Log.e("Recommended", "Loading recommended data")
        val disposable =
            FeedServices.create(context)
                .topicDetailRx(currentTid, 0, 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    Log.e("Recommended", "Loading recommended ${it.size}")

                    // An empty result hides the header but is still passed to the adapter.
                    if (it.isEmpty()) {
                        recommendHeader.visibility = View.GONE
                    }
                    adapter.addData(it)
                }, {

                    // On any error the header is hidden and the list stays as it was.
                    recommendHeader.visibility = View.GONE

                    it?.printStackTrace()
                })
        // The subscription is kept in composite, which is cleared when the view goes.
        composite.add(disposable)
    }

    /**
     * Clearing rather than disposing lets composite accept the new subscription added when the
     * view is created again. Pending callbacks cannot then touch destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        composite.clear()
    }

    /**
     * All newlines are stripped first, so the result has no newlines even when the anchor is not
     * found. After that only the exact form <a href="mailto:X">X</a> is removed; an anchor with
     * extra attributes stays.
     */
    private fun removeEmailFromHtml(htmlStr: String, email: String?): String {
        var str = htmlStr;
        if (str.contains("\n")) {
            str = str.replace("\n", "")
        }
        val htmlToRemove = "<a href=\"mailto:$email\">$email</a>"
        return if (str.contains(htmlToRemove)) {
            str.replace(htmlToRemove, "")
        } else {
            str
        }
    }

    /**
     * Expects integer strings; toInt throws NumberFormatException otherwise. Title and sub-text
     * shift by the same offset from 20 and 15 sp. For example, if the default is D and the stored
     * size is D+2, this gives title 22, sub-text 17 and body D+2.
     */
    private fun resetFontSize(textSize: String) {

        if (textSize == Constants.FontSize.FONT_DEFAULT.value) {
            updateTextSize(
                20f,
                15f,
                textSize.toFloat()
            )
        } else {
            val initialTextSize = Constants.FontSize.FONT_DEFAULT.value.toInt()
            val sizeOffset =  textSize.toInt()  - initialTextSize
            updateTextSize(
                (20 + (sizeOffset)).toFloat(),
                (15 + (sizeOffset)).toFloat(),
                textSize.toFloat()
            )
        }
    }

    /**
     * Font sizes are applied before the body is loaded, so the WebView's defaultFontSize is
     * already set when the HTML renders.
     */
    private fun setupContent(context: Context, entity: TopicDetailResponse) {

        // A null stored size leaves the sizes from the layout in place.
        SecureDataUtils.retrieveFontSize(context)?.let {
            resetFontSize(it)
        }

        if (entity.field_image_listing_featured != null
            && entity.field_image_listing_featured!!.isNotEmpty()
        ) {

            Glide.with(context)
                .load(entity.field_image_listing_featured)
                .into(articleImg)

        }

        // title
        title.text = entity.title

        // topic
        category.text = entity.field_article_topic?.name

        // changed
        var changed: String = ""
        // changed is a seconds timestamp as a string; a non-numeric value makes toLong throw.
        entity.changed?.let {
            if (it.isNotEmpty()) {
                changed = convertDateToStringTime(it.toLong() * 1000)
            }
        }
        duration.text = changed

        // authored
        var authorTxt: String = "Oleh Example Daily"
        // The case-insensitive check keeps the prefix from doubling: "Oleh X" stays as it is,
        // while "X" becomes "Oleh X".
        entity.field_article_author?.let {
            if (it.name != null && !it.name.isNullOrEmpty()) {
                authorTxt = if (it.name!!.startsWith("oleh", true)) {
                    it.name!!
                } else {
                    "Oleh ${it.name!!}"
                }

            }
        }
        author.text = authorTxt

        // body
        var content: String = ""
        entity.bodyInline?.let {
            if (it.isNotEmpty()) {
                content = it
            }
        }

        // The email is looked for in the article body only, before the wrapper scripts and style
        // are prepended.
        val emailAddr = getEmailFromHtml(content)
        if (emailAddr.isNotEmpty()) {
            email.text = emailAddr
            content = removeEmailFromHtml(content, emailAddr)
        } else {
            email.visibility = View.GONE
        }

        // The two embed scripts are prepended so embedded social posts can render; they only run
        // because webviewSetup enables JavaScript.
        var newContent = "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>"

        // Text colour follows dark mode, and images are capped at the content width with height
        // scaled to keep the aspect ratio.
        newContent += "<style>body{color: ${if (isDarkModeEnabled) "#fff" else "#000"};} img{display: inline;height: auto;max-width: 100%;}</style>"
        newContent += content

        var replacedContent = newContent
        // Empty paragraphs are removed so they leave no blank gaps in the rendered body.
        if (replacedContent.contains("<p></p>")) {
            replacedContent = replacedContent.replace("<p></p>", "")
        }

        if (replacedContent.contains("<p><br /></p>")) {
            replacedContent = replacedContent.replace("<p><br /></p>", "")
        }

        // The fixed width and height are dropped from iframes that open with exactly this
        // attribute text; other orders or sizes are left untouched.
        if (replacedContent.contains("<iframe width=\"560\" height=\"315\"")) {
            replacedContent = replacedContent.replace(
                "<iframe width=\"560\" height=\"315\"",
                "<iframe "
            )
        }

        if (replacedContent.contains("<iframe width=\"100%\" height=\"315\"")) {
            replacedContent = replacedContent.replace(
                "<iframe width=\"100%\" height=\"315\"",
                "<iframe "
            )
        }

        if (replacedContent.contains("<iframe width=\"100%\" height=\"444\"")) {
            replacedContent = replacedContent.replace(
                "<iframe width=\"100%\" height=\"444\"",
                "<iframe "
            )
        }

        // parse body img to display lazy load img
        if (replacedContent.contains("<img class=\"img-responsive img-fluid lazyload\" typeof=\"foaf:Image\" data-src")) {
            // The lazyload class is removed and data-src is renamed to src, so the WebView loads
            // these images directly; the wrapper adds no script that would swap the attribute.
            replacedContent = replacedContent.replace(
                "<img class=\"img-responsive img-fluid lazyload\" typeof=\"foaf:Image\" data-src",
                "<img class=\"img-responsive img-fluid\" typeof=\"foaf:Image\" src"
            )
        }

        // The null base URL means relative URLs in the body have no page origin to resolve
        // against.
        webView.loadDataWithBaseURL(null, replacedContent, "text/html", "utf-8", null)
    }

    /**
     * Each call adds another SpacingDecor, so the spacing would grow if this ran twice on the same
     * RecyclerView; onCreateView calls it once per new view.
     */
    private fun setupRecommended(context: Context) {
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        rvRecommended.layoutManager = layoutManager
        rvRecommended.addItemDecoration(SpacingDecor(16))

        // setup adapter
        adapter.currentTid = currentTid;
        // Clicks on recommended items go to recommendClick, which reopens ArticleDetails.
        adapter.listener = recommendClick
        rvRecommended.adapter = adapter

        //  load recommended data
        if (currentTid.isNotEmpty()) {
            loadRecommended(context)
        } else {
            // if we dont have topic id
            // just hide
            recommendHeader.visibility = View.GONE
        }
    }

    /**
     * The thumbnail and link prefix are captured when the listener is set, while the long link is
     * read from teadsArticleUrl at click time.
     */
    private fun setupShare(context: Context, entity: TopicDetailResponse) {

        val thumbnailUrl = entity.field_image_listing_featured
        val domain = SecureDataUtils.getLinkPrefix(context)

        shareArticle.setOnClickListener {

            // A short link is requested asynchronously on every click; on success the share sheet
            // opens, and on failure only the stack trace is printed.
            Firebase.dynamicLinks.shortLinkAsync {

                // use tead generated url here
                link = Uri.parse(teadsArticleUrl)

                domainUriPrefix = domain

                // The empty blocks leave the platform link options at the library defaults, with
                // only the package or bundle id set.
                androidParameters("com.syleren.mymetro") {
                }

                iosParameters("com.syleren.mymetro") {
                }

                socialMetaTagParameters {
                    // A missing title or lead is shared as empty text, a missing image not at all.
                    title = entity.title.orEmpty()
                    description = entity.field_article_lead.orEmpty()
                    thumbnailUrl?.let { imageUrl = Uri.parse(it) }
                }
            }.addOnSuccessListener { result ->

                // sharing
                // Set up the share Intent here
                val shareLink: String = result.shortLink.toString()
                // A plain-text ACTION_SEND lets the receiving app choose how to use the link. The
                // captured view context starts the chooser.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"

                // Add data to the intent, the receiving app will decide what to do with it.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share article link")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                context.startActivity(shareIntent, null)
            }.addOnFailureListener { exception ->
                exception.printStackTrace()
            }
        }

    }

    /**
     * All header sizes are in sp; the WebView size is truncated to an int because defaultFontSize
     * takes whole numbers.
     */
    private fun updateTextSize(titleSize: Float, subSize: Float, contentSize: Float) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
        category.setTextSize(TypedValue.COMPLEX_UNIT_SP, subSize)
        author.setTextSize(TypedValue.COMPLEX_UNIT_SP, subSize)
        email.setTextSize(TypedValue.COMPLEX_UNIT_SP, subSize)
        duration.setTextSize(TypedValue.COMPLEX_UNIT_SP, subSize)
        webView.settings.defaultFontSize = contentSize.toInt()
    }

    /**
     * JavaScript and DOM storage are enabled for the embed scripts, while file access from pages
     * and mixed HTTP content are blocked. Caching is turned off, so content is always fetched.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun webviewSetup(context: Context) {

        val settings = webView.settings

        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.builtInZoomControls = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = true

        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        webView.setBackgroundColor(context.resources.getColor(R.color.common_item_bg))
        // Returning false lets the WebView open tapped links itself instead of handing them to
        // another app.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return false
            }
        }
    }


    /**
     * onAttach runs before onCreateView, so json and currentTid are set by the time parsing
     * happens. A missing key keeps the empty default.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (arguments != null) {
            arguments?.getString(ITEM_JSON)?.let {
                json = it
            }

            arguments?.getString(ITEM_CURRENT_TID)?.let {
                currentTid = it
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View =
            inflater.inflate(R.layout.article_details_item, container, false)
        ButterKnife.bind(this, view)

        val context = view.context

        val jsonParser = Gson()
        // The whole view setup depends on this parsed entity; malformed JSON makes Gson throw
        // here.
        val entity = jsonParser.fromJson(json, TopicDetailResponse::class.java)

        // Dark mode holds only when the stored theme string matches exactly.
        isDarkModeEnabled = SecureDataUtils.getDarkMode(context) == "dark_mode_theme"

        val topic = entity.field_article_topic
        val teadsTID = topic?.tid
        val teadsNID = entity.nid
        // For example, with tid 5 and nid 9 this gives <url>?topicID=5&articleID=9. A null tid or
        // nid is written as the text "null".
        teadsArticleUrl = entity.url + "?topicID=" + teadsTID + "&articleID=" + teadsNID

        // setup share here
        setupShare(context, entity)

        // set up web view
        webviewSetup(context)

        // setup content
        setupContent(context, entity)

        // set ups ads
        adsSetup()

        // setup recommended
        setupRecommended(context)

        return view
    }

    /**
     * Acts only when the host is ArticleDetails. It starts a new ArticleDetails with the clicked
     * item's position, JSON and ids, then finishes the current one, so article pages replace
     * rather than stack. The nid extra is added only when nid is non-null.
     */
    private val recommendClick = object : RecomPageAdapter.RecommendEvent {
        override fun OnRecommendClick(position: Int, json: String, nid: String?, tid: String?) {

            if (activity != null && activity is ArticleDetails) {

                try {

                    val intent = Intent(context, ArticleDetails::class.java)
                    intent.putExtra(ArticleDetails.EXTRA_ARTICLE_POSITION, position)
                    intent.putExtra(ArticleDetails.EXTRA_TOPIC_DETAIL_DATA, json)
                    nid?.let {
                        intent.putExtra(ArticleDetails.EXTRA_ARTICLE_NID, it)
                    }
                    intent.putExtra(ArticleDetails.EXTRA_ARTICLE_TID, tid)
                    startActivity(intent)
                    (activity as ArticleDetails).finish()

                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {

        const val ITEM_JSON = "ITEM_JSON"
        const val ITEM_CURRENT_TID = "ITEM_CURRENT_TID"

        /**
         * Arguments survive fragment recreation, unlike constructor parameters, which is why
         * onAttach reads them back from the Bundle.
         */
        @JvmStatic
        fun  create(json: String, tid: String): ArticleChild {
            val fragment = ArticleChild()
            val args = Bundle()
            args.putString(ITEM_JSON, json)
            args.putString(ITEM_CURRENT_TID, tid)
            fragment.arguments = args
            return fragment
        }
    }
}
