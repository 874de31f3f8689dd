package com.syleren.mymetro.media

import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.sun.net.httpserver.HttpServer
import com.syleren.mymetro.FeedServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections

/**
 * The news stand-in behind a pass-through that records the app's API requests; Glide records the image
 * URLs it is asked for and fetches them all from the stand-in (no outside host is reached).
 */
class LocalNet : ExternalResource() {
    val feed = FeedServer()
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    val images: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    override fun before() {
        feed.before()
        proxy.createContext("/") { ex ->
            requests += ex.requestURI.toString()
            val c = URL(feed.url + ex.requestURI).openConnection() as HttpURLConnection
            c.requestMethod = ex.requestMethod
            val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes()
            ex.sendResponseHeaders(c.responseCode, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        proxy.start()
        System.setProperty(FeedServer.API_URL, "http://127.0.0.1:${proxy.address.port}")
        Glide.get(RuntimeEnvironment.getApplication()).registry
            .replace(GlideUrl::class.java, InputStream::class.java, Images())
    }

    override fun after() {
        Glide.tearDown()
        proxy.stop(0)
        feed.after()
    }

    /** Asked URLs count as `images`; the stand-in serves a small picture for each. */
    inner class Images : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
        override fun build(f: MultiModelLoaderFactory) = this
        override fun teardown() {}
        override fun handles(model: GlideUrl) = true
        override fun buildLoadData(model: GlideUrl, w: Int, h: Int, o: Options): ModelLoader.LoadData<InputStream> {
            images += model.toStringUrl()
            val local = GlideUrl("${feed.url}/img/${model.toStringUrl().hashCode()}.png")
            return ModelLoader.LoadData(model, HttpUrlFetcher(local, 2500))
        }
    }
}

/** Runs the main looper until [done] holds (at most 10 s). */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}
