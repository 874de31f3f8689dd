/*
 * A single Robolectric test starts MicroWebView with a page address in the MICRO_URL extra. It
 * checks that the WebView loads that address with JavaScript, DOM storage and wide viewport turned
 * on. It then checks that the view's WebViewClient lets a followed link load inside the WebView,
 * and that the up button finishes the screen.
 */
package com.syleren.mymetro.more

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.MicroWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MicroWebViewTest {
    @Test fun loadsTheGivenPageKeepsLinksInsideAndUpCloses() {
        val page = "http://127.0.0.1:9/page/about-app"
        val intent = Intent(RuntimeEnvironment.getApplication(), MicroWebView::class.java).putExtra(MicroWebView.MICRO_URL, page)
        val screen = Robolectric.buildActivity(MicroWebView::class.java, intent).setup().get()
        val wv = screen.findViewById<WebView>(R.id.wv)
        assertEquals(page, shadowOf(wv).lastLoadedUrl)
        assertTrue(wv.settings.javaScriptEnabled && wv.settings.domStorageEnabled && wv.settings.useWideViewPort)

        // WebResourceRequest is an interface, so the test builds its own main-frame GET request
        // for a link on the same host, with a user gesture.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1:9/page/next")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A false result from shouldOverrideUrlLoading means the WebView loads the link itself
        // instead of passing it to another app.
        assertFalse(shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, link))

        assertFalse(screen.isFinishing)
        // Clicking android.R.id.home is how the toolbar's up arrow reaches the activity.
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)
    }
}
