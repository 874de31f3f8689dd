package com.syleren.mymetro

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syleren.mymetro.R.id.*
import com.syleren.mymetro.R.layout as L
import com.syleren.mymetro.databinding.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun layoutsInflateWithTheirViews() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inf = LayoutInflater.from(ctx)
        fun make(l: Int): View = inf.inflate(l, FrameLayout(ctx), false)

        // the Binding classes check ids and root classes
        ActivityHomeBinding.bind(make(L.activity_home))
        ActivityLatestBinding.bind(make(L.activity_latest))
        ActivityLatestBinding.bind(make(L.activity_media))
        ArticleDetailsMainBinding.bind(make(L.article_details_main))
        ArticleDetailsItemBinding.bind(make(L.article_details_item))
        HomeChildFragmentBinding.bind(make(L.home_child_fragment))
        HomeFullHeaderBinding.bind(make(L.home_full_header))
        HomeFullContentBinding.bind(make(L.home_full_content))
        ItemLatestLayoutBinding.bind(make(L.item_latest_layout))
        ItemReadLayoutBinding.bind(make(L.item_read_layout))
        LatestChildLayoutBinding.bind(make(L.latest_child_layout))
        MediaPhotoLayoutBinding.bind(make(L.media_photo_layout))
        val fs = ActivityFontSizeBinding.inflate(inf)
        listOf(fs.sizeTitleTV, fs.aSmallView, fs.aBigView, fs.nextTVBtn).forEach(::assertNotNull)
        assertEquals(3, fs.fontSizeSB.max)

        val card = intArrayOf(img, section, title, duration)
        mapOf(
            L.activity_main to intArrayOf(),
            L.activity_search to intArrayOf(toolbar, searchView, tabLayout, pager, adsView, naviView),
            L.activity_more to intArrayOf(toolbar, adjustText, darkSwitch, naviView, sendfeedback, aboutApp, aboutTeam, appLogo),
            L.activity_micro_web_view to intArrayOf(wv, toolbar),
            L.activity_photo_slider to intArrayOf(appBar, toolbar, sliderMain),
            L.activity_video_player to intArrayOf(playerView),
            L.media_video_layout to intArrayOf(recycler, swipe_refresh, playerView),
            L.search_article_item_layout to card,
            L.search_photo_item to card,
            L.video_body_item to card,
            L.video_header_item to intArrayOf(section, title, duration),
            L.slide_component to intArrayOf(imgContent, captionContent),
            L.widget_layout to intArrayOf(widget_stack_view, widget_content_empty),
            L.widget_item_layout to intArrayOf(lcontainer, img, section, title),
        ).forEach { (l, ids) ->
            val v = make(l)
            ids.forEach { assertNotNull(ctx.resources.getResourceName(it), v.findViewById<View>(it)) }
        }
    }
}
