/*
 * Wraps FeedServer behind a local HTTP pass-through so tests can see which API calls the app
 * makes. It also supplies two helpers for Robolectric tests: waitFor drives the main looper until
 * a condition holds, and Tally follows an adapter's change notifications. API traffic goes through
 * the proxy. Remote Config and Glide image loads keep going straight to the feed server, because
 * only API_URL is redirected.
 */
package com.syleren.mymetro

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections

/**
 * The news stand-in behind a pass-through that records the app's API requests ("METHOD path?query").
 */
class LocalNet : ExternalResource() {
    val feed = FeedServer()
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    val images get() = feed.images
    /**
     * Port 0 lets the OS pick a free port when the rule object is built; the server is only
     * started in before().
     */
    private val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    override fun before() {
        feed.before()
        // Copies each call's method and path with query to the feed server and relays the status
        // code and body. Bodies of 400 and above are read from the error stream.
        proxy.createContext("/") { ex ->
            requests += "${ex.requestMethod} ${ex.requestURI}"
            val c = URL(feed.url + ex.requestURI).openConnection() as HttpURLConnection
            c.requestMethod = ex.requestMethod
            val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes()
            ex.sendResponseHeaders(c.responseCode, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        proxy.start()
        // Must come after feed.before(), which sets API_URL to the feed server itself; this line
        // overrides it with the proxy's address.
        System.setProperty(FeedServer.API_URL, "http://127.0.0.1:${proxy.address.port}")
    }

    override fun after() {
        // Stops the proxy first. feed.after() then clears both URL properties and ends the server
        // process.
        proxy.stop(0)
        feed.after()
    }
}

/** Runs the main looper until [done] holds (at most 10 s). */
fun waitFor(what: String, done: () -> Boolean) {
    // The deadline is checked only after an idle and a test of done(), so a condition that is
    // already true returns without sleeping.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The item count that an adapter's change notifications have told its RecyclerView of. */
class Tally(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
    /**
     * Starts from the adapter's item count at construction. It then changes only by notifications,
     * so a list change that is never announced leaves count different from itemCount.
     */
    var count = adapter.itemCount
    init { adapter.registerAdapterDataObserver(this) }
    override fun onChanged() { count = adapter.itemCount }
    /**
     * Inserts and removals adjust by their sizes; onChanged re-reads the full count.
     */
    override fun onItemRangeInserted(start: Int, n: Int) { count += n }
    override fun onItemRangeRemoved(start: Int, n: Int) { count -= n }
}
