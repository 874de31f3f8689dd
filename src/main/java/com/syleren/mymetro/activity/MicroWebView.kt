/*
 * Shows one web page in a full-screen WebView under a toolbar that has only an up arrow. onCreate
 * binds the views and reads the page address from the launching intent into urlToLoad. It then
 * configures the WebView and loads that address. receivedData must run before initWebViewSetting,
 * because the load at the end of the settings step reads urlToLoad.
 */
package com.syleren.mymetro.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.syleren.mymetro.R

class MicroWebView : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key that callers such as MoreActivity use to pass the page address.
         */
        const val MICRO_URL = "MICRO_URL"
    }

    /**
     * Stays null when the extra is absent, and then no page is loaded.
     */
    private var urlToLoad: String? = null

    @BindView(R.id.wv) lateinit var wv: WebView

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_micro_web_view)
        // Binding against the decor view fills the @BindView fields, so wv and toolbar must not be
        // touched before this call.
        ButterKnife.bind(this@MicroWebView, window.decorView)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            // A null title leaves the toolbar showing only the up arrow.
            supportActionBar?.title = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        receivedData()
        initWebViewSetting()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item is the up arrow; finishing returns to the caller, and the result of
            // super is still returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSetting() {
        val webSettings = wv.settings
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.builtInZoomControls = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.blockNetworkImage = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Keep every navigation inside this WebView
        wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                    view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false
            }
        }
        // let skips loading when no address was passed.
        urlToLoad?.let { wv.loadUrl(it) }
    }

    private fun receivedData() {
        // getStringExtra yields null when the extra is missing.
        urlToLoad = intent.getStringExtra(MICRO_URL)
    }


}
