/*
 * A WebView that reports each scroll change to at most one listener, passing only the new
 * horizontal and vertical offsets after the base class has handled the change. Every constructor
 * hands WebView the application context rather than the given one.
 */
package com.syleren.mymetro.webviewhelper.baseView

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView : WebView {

    private var onScrollListener: OnScrollListener? = null

    constructor(context: Context) : super(context.applicationContext)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context.applicationContext, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context.applicationContext, attrs)

    /**
     * Drops the listener so that later scroll changes reach no one; a new one can be set again
     * afterwards.
     */
    fun clean() {
        onScrollListener = null
    }
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.onScroll(l, t)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnScrollListener(onScrollListener: OnScrollListener) {
        this.onScrollListener = onScrollListener
    }

    interface OnScrollListener {
        fun onScroll(scrollX: Int, scrollY: Int)
    }
}
