/*
 * Robolectric tests for the article screen and the latest/popular screen, run against the local
 * feed server. Helpers build ArticleDetails from intent extras and read its pager's ArticleChild
 * pages. They also force RecyclerView layout so rows exist, and poll the main looper until a
 * condition holds. Each test then checks text, WebView HTML, settings saved through
 * SecureDataUtils, or the intent that a tap or share starts.
 */
package com.syleren.mymetro.article

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.ArticleDetails
import com.syleren.mymetro.activity.ArticleDetails.Companion.EXTRA_ARTICLE_NID
import com.syleren.mymetro.activity.ArticleDetails.Companion.EXTRA_ARTICLE_POSITION
import com.syleren.mymetro.activity.ArticleDetails.Companion.EXTRA_ARTICLE_TID
import com.syleren.mymetro.activity.ArticleDetails.Companion.EXTRA_TOPIC_DETAIL_DATA
import com.syleren.mymetro.activity.LatestActivity
import android.webkit.WebSettings
import com.syleren.mymetro.adapters.BaseTabAdapter
import com.syleren.mymetro.adapters.LatestAdapter
import com.syleren.mymetro.adapters.RecomPageAdapter
import com.syleren.mymetro.fragments.ArticleChild
import com.syleren.mymetro.fragments.LatestChildFragment
import com.syleren.mymetro.model.FieldArticleAuthor
import com.syleren.mymetro.model.FieldArticleTopic
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.utils.SecureDataUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    @get:Rule
    val server = FeedServer()
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before utc() runs, so restore() puts back the
     * JVM's own zone.
     */
    private val zone = TimeZone.getDefault()

    /**
     * A fixed UTC zone makes the formatted times deterministic, such as "09 Oct 25 10:43".
     */
    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    /**
     * Up to 500 rounds of 20 ms, about 10 s, idling the main looper each time. It returns false
     * instead of throwing, so callers wrap it in assertTrue.
     */
    private fun until(done: () -> Boolean): Boolean {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun details(vararg extras: Pair<String, Any>): ArticleDetails {
        val intent = Intent(ctx, ArticleDetails::class.java)
        // Int values go in as Int extras; anything else is sent as its toString. So a nid "2002"
        // and a JSON list both arrive as string extras.
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return Robolectric.buildActivity(ArticleDetails::class.java, intent).setup().get()
    }

    /**
     * Gives an empty list until the pager has a BaseTabAdapter, and casts every tab fragment to
     * ArticleChild.
     */
    private fun pages(a: ArticleDetails) =
        (a.container.adapter as? BaseTabAdapter)?.tabFragmentArr.orEmpty().map { it as ArticleChild }

    private fun page(a: ArticleDetails, i: Int = 0): ArticleChild {
        // Waits for both the i-th page and its view, since its title, author and web view are read
        // right after.
        assertTrue(until { pages(a).size > i && pages(a)[i].view != null })
        return pages(a)[i]
    }

    /**
     * Only rows that layout attaches are returned; the tall 1080×4000 area is sized for the short
     * lists used here.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * The HTML most recently passed to the page's WebView through loadDataWithBaseURL, as
     * Robolectric's shadow recorded it.
     */
    private fun html(p: ArticleChild) = shadowOf(p.webView).lastLoadDataWithBaseURL.data
    /**
     * TextView.textSize is in pixels, so expected sp sizes are converted with the app's display
     * metrics before comparing.
     */
    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, ctx.resources.displayMetrics)
    private fun articles(json: String?): List<TopicDetailResponse> =
        Gson().fromJson(json, object : TypeToken<List<TopicDetailResponse>>() {}.type)

    /**
     * Every item is in topic "5" named "Local". A null author produces no FieldArticleAuthor at
     * all.
     */
    private fun item(nid: String, author: String?, body: String) = TopicDetailResponse(nid = nid, title = "Title $nid",
        field_article_author = author?.let { FieldArticleAuthor(name = it) },
        field_article_topic = FieldArticleTopic("5", "Local"), body = body, bodyInline = body)

    /**
     * Three articles whose bodies hit distinct rewrite cases (sized iframe, lazy-loaded image,
     * plain paragraph) and whose authors are "oleh Aina", none, and "Lim".
     */
    private val list = Gson().toJson(listOf(
        item("1", "oleh Aina", "<iframe width=\"560\" height=\"315\" src=\"v\"></iframe>"),
        item("2", null, "<img class=\"img-responsive img-fluid lazyload\" typeof=\"foaf:Image\" data-src=\"p.png\">"),
        item("3", "Lim", "<p>x</p>")))

    @Test
    fun listGivesOnePagePerArticleOpenedAtThePositionSavesLinkSettingsAndUpCloses() {
        // Position 2 of a three-item list should open the third page, "Title 3".
        val a = details(EXTRA_TOPIC_DETAIL_DATA to list, EXTRA_ARTICLE_POSITION to 2)
        assertEquals(3, pages(a).size)
        assertEquals("Title 3", page(a, 2).title.text.toString())
        assertEquals(2, a.container.currentItem)
        // Polled rather than read once, since the value can be saved some time after setup
        // returns.
        assertTrue(until { SecureDataUtils.getLinkPrefix(a) == "https://links.newsfeed.example" })
        assertTrue(SecureDataUtils.getDLinkEnabled(a))
        shadowOf(a).clickMenuItem(android.R.id.home)
        assertTrue(a.isFinishing)
    }

    @Test
    fun withoutListTheArticleIsFetchedByNidAndShown() {
        // With no list extra, the article is fetched from the server by its nid and shown as a
        // single page.
        val p = page(details(EXTRA_ARTICLE_NID to "2002"))
        assertEquals("Rail line extension opens to commuters", p.title.text.toString())
        assertEquals("Top Stories", p.category.text.toString())
        assertEquals("Oleh Daniel Lim", p.author.text.toString())
        assertEquals("09 Oct 25 10:43", p.duration.text.toString())
        assertEquals("daniel.lim@newsfeed.example", p.email.text.toString())
        val html = html(p)
        // The light theme gives black body text, and the fetched body's tip line must come through
        // in the HTML.
        assertTrue(html, html.contains("body{color: #000;}") && html.contains("Send tips to </p>"))
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, p.webView.settings.mixedContentMode)
        assertTrue(until { p.adView.visibility == View.GONE })
    }

    @Test
    fun authorBodyRewritesThemeColourAndSavedFontSizeFollowTheirRules() {
        // Saved before the activity is built, so every page reads the dark theme and size "18"
        // when it is created.
        SecureDataUtils.saveDarkMode(ctx, "dark_mode_theme")
        SecureDataUtils.saveFontSize(ctx, "18")
        val a = details(EXTRA_TOPIC_DETAIL_DATA to list, EXTRA_ARTICLE_POSITION to 1)
        val (p1, p2, p3) = (0..2).map { page(a, it) }
        // Traces the author rule: "oleh Aina" is kept as given, a missing author becomes "Oleh
        // Example Daily", and "Lim" gains the "Oleh " prefix.
        assertEquals(listOf("oleh Aina", "Oleh Example Daily", "Oleh Lim"), listOf(p1, p2, p3).map { it.author.text.toString() })
        // The iframe's width and height attributes are removed, leaving the double space before
        // src.
        assertTrue(html(p1).contains("<iframe  src=\"v\">"))
        // The "lazyload" class is dropped and data-src becomes src, so the image loads without a
        // lazy-loading script.
        assertTrue(html(p2).contains("<img class=\"img-responsive img-fluid\" typeof=\"foaf:Image\" src=\"p.png\">"))
        assertTrue(html(p3).contains("body{color: #fff;}"))
        assertEquals(View.GONE, p3.email.visibility)
        // With saved size "18" the title is 22 sp, the author 17 sp and the WebView's default font
        // size 18.
        assertEquals(sp(22f), p3.title.textSize, 0.01f)
        assertEquals(sp(17f), p3.author.textSize, 0.01f)
        assertEquals(18, p3.webView.settings.defaultFontSize)
    }

    @Test
    fun recommendedShowsTheTopicsArticlesAndATapOpensThemInPlaceOfThisScreen() {
        // The topic id makes the page ask the server for topic 5's articles as recommendations.
        val a = details(EXTRA_ARTICLE_NID to "2008", EXTRA_ARTICLE_TID to "5")
        val p = page(a)
        assertTrue(until { p.rvRecommended.adapter!!.itemCount > 0 })
        val rows = rows(p.rvRecommended)
        val titles = listOf("Community garden harvest shared with food bank",
            "New clinic to serve northern suburbs", "Library extends weekend opening hours")
        assertEquals(titles, rows.map { text(it, R.id.title) })
        assertEquals(View.VISIBLE, p.recommendHeader.visibility)
        val adapter = p.rvRecommended.adapter as RecomPageAdapter
        // The holder is created before the list is reversed and bound after it. Its click must
        // therefore use the adapter's current list: position 0 is now "Library…", and the whole
        // reversed list is sent.
        val earlier = adapter.onCreateViewHolder(p.rvRecommended, 0)
        adapter.addData(ArrayList(adapter.currentList.reversed()))
        assertTrue(until { adapter.currentList[0].title == titles[2] })
        adapter.onBindViewHolder(earlier, 0)
        earlier.itemView.performClick()
        val reread = shadowOf(a).nextStartedActivity
        assertEquals(0, reread.getIntExtra(EXTRA_ARTICLE_POSITION, -1))
        assertEquals(titles.reversed(), articles(reread.getStringExtra(EXTRA_TOPIC_DETAIL_DATA)).map { it.title })
        // Reversing again restores the original order. rows[1] was laid out before both reversals
        // and now sits on "New clinic…", so the tap sends position 1 with the list in its original
        // order.
        adapter.addData(ArrayList(adapter.currentList.reversed()))
        assertTrue(until { adapter.currentList[0].title == titles[0] })
        rows[1].performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ArticleDetails::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra(EXTRA_ARTICLE_POSITION, -1))
        assertEquals(titles, articles(next.getStringExtra(EXTRA_TOPIC_DETAIL_DATA)).map { it.title })
        // The screen's own nid is passed on, and this screen finishes so the new one replaces it.
        assertEquals("2008", next.getStringExtra(EXTRA_ARTICLE_NID))
        assertTrue(a.isFinishing)
    }

    @Test
    fun recommendedHeaderHidesWithNoArticlesOrNoTopic() {
        // The server has no articles for topic "3", so the list stays empty and the header is
        // hidden. The second check gives no topic at all.
        val none = page(details(EXTRA_TOPIC_DETAIL_DATA to list, EXTRA_ARTICLE_TID to "3"))
        assertTrue(until { none.recommendHeader.visibility == View.GONE })
        assertEquals(0, none.rvRecommended.adapter!!.itemCount)
        assertEquals(View.GONE, page(details(EXTRA_TOPIC_DETAIL_DATA to list)).recommendHeader.visibility)
    }

    @Test
    fun shareSendsTheDynamicLinkOfTheArticle() {
        // Saved beforehand, so sharing can build the link without waiting for Remote Config.
        SecureDataUtils.saveLinkPrefix(ctx, "https://links.newsfeed.example")
        val a = details(EXTRA_ARTICLE_NID to "2002")
        page(a).shareArticle.performClick()
        var sent: Intent? = null
        assertTrue(until { shadowOf(a).nextStartedActivity?.also { sent = it } != null })
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        assertEquals("text/plain", sent!!.type)
        val link = Uri.parse(sent!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("links.newsfeed.example", link.host)
        // The link parameter carries the article's web address with its topic and article ids.
        assertEquals("https://www.newsfeed.example/news/2002?topicID=114&articleID=2002", link.getQueryParameter("link"))

        // An article taken from the list, rather than fetched by nid, must also produce a share
        // intent.
        val withoutLead = details(EXTRA_TOPIC_DETAIL_DATA to list)
        page(withoutLead).shareArticle.performClick()
        assertTrue(until { shadowOf(withoutLead).nextStartedActivity?.action == Intent.ACTION_SEND })
    }

    @Test
    fun latestTabsListNewestChangedAndMostReadATapOpensTheListAndPullReloads() {
        val a = Robolectric.buildActivity(LatestActivity::class.java).setup().get()
        assertEquals(listOf("Latest", "Popular"), (0..1).map { a.tabLayout.getTabAt(it)!!.text.toString() })
        val (latest, popular) = (a.pager.adapter as BaseTabAdapter).tabFragmentArr.map { it as LatestChildFragment }
        // Popular is awaited first; it has 10 items and latest has 5.
        assertTrue(until { popular.view != null && popular.container.adapter!!.itemCount == 10 })
        assertTrue(until { latest.container.adapter!!.itemCount == 5 })
        val newest = listOf("Badminton pair reach world championship final", "Concert series returns to the botanical garden",
            "Local film wins audience award at festival", "Marathon route changed for road works",
            "Home side clinches league title on final day")
        assertEquals(newest, rows(latest.container).map { text(it, R.id.title) })
        val read = rows(popular.container)
        // Popular rows are numbered 1 to 10 in list order.
        assertEquals((1..10).map { "$it" }, read.map { text(it, R.id.numbering) })
        assertEquals("Community garden harvest shared with food bank", text(read[0], R.id.title))
        // Tapping the third row sends position 2, that article's nid "2013" and the whole newest
        // list.
        rows(latest.container)[2].performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ArticleDetails::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra(EXTRA_ARTICLE_POSITION, -1))
        assertEquals("2013", next.getStringExtra(EXTRA_ARTICLE_NID))
        assertEquals(newest, articles(next.getStringExtra(EXTRA_TOPIC_DETAIL_DATA)).map { it.title })
        for (tab in listOf(latest, popular)) { // a holder made for the earlier list shows an item of the new one
            val adapter = tab.container.adapter as LatestAdapter
            // Created before the reversal and bound after it, so it must show and open what is now
            // first, the former last item.
            val earlier = adapter.onCreateViewHolder(tab.container, 0)
            val shown = adapter.currentList
            adapter.addData(shown.reversed())
            assertTrue(until { adapter.currentList.firstOrNull() == shown.last() })
            adapter.onBindViewHolder(earlier, 0)
            // Numbering follows the bound position, so the old holder shows "1".
            if (tab == popular) assertEquals("1", text(earlier.itemView, R.id.numbering))
            earlier.itemView.performClick()
            val opened = shadowOf(a).nextStartedActivity
            assertEquals(0, opened.getIntExtra(EXTRA_ARTICLE_POSITION, -1))
            // Restores the original order so the next tab and the refresh check start from the
            // same list.
            adapter.addData(shown)
            assertTrue(until { adapter.currentList.firstOrNull() == shown[0] })
        }
        // Called directly: the spinner must show at once and clear once the reload ends, leaving
        // the same five titles.
        latest.onRefresh()
        assertTrue(latest.swipeRefresh.isRefreshing)
        assertTrue(until { !latest.swipeRefresh.isRefreshing })
        assertEquals(newest, rows(latest.container).map { text(it, R.id.title) })
    }
}
