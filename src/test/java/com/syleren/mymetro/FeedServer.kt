package com.syleren.mymetro

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.InputStream
import java.util.Collections

/**
 * Runs the news API stand-in (stubs/feed-server/server.py) on a free local port for a test (@get:Rule) or a
 * test class (@ClassRule), and points the app's API and Remote Config URLs at it. Glide records the image URLs
 * it is asked for (`images`) and fetches them all from the stand-in, so no outside host is reached.
 */
class FeedServer : ExternalResource() {
    private var process: Process? = null
    var port = 0
        private set
    val url get() = "http://127.0.0.1:$port"
    val images: MutableList<String> = Collections.synchronizedList(ArrayList())

    public override fun before() {
        val script = File(System.getProperty("basedir") ?: ".", "stubs/feed-server/server.py")
        // The script is given "0" and must print "PORT <n>" as its first stdout line; stderr goes
        // straight to the test's own output.
        val started = ProcessBuilder("python3", script.path, "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        process = started
        // Blocks until the script prints its first line; null means it exited before printing
        // anything.
        val first = started.inputStream.bufferedReader().readLine()
        if (first == null || !first.startsWith("PORT ")) {
            // Stop the process before failing so a bad start leaves nothing running.
            started.destroy()
            error("feed server did not start: $first")
        }
        port = first.removePrefix("PORT ").trim().toInt()
        // Set only once the port is known, so the app never reads a URL with port 0.
        System.setProperty(API_URL, url)
        System.setProperty(REMOTE_CONFIG_URL, "$url/remote-config")
        // Every GlideUrl load from here on goes through Images, which also records the requested
        // URL.
        Glide.get(RuntimeEnvironment.getApplication()).registry
            .replace(GlideUrl::class.java, InputStream::class.java, Images())
    }

    public override fun after() {
        // Drops the Glide instance whose registry holds this server's loader, so the next test
        // builds a fresh one.
        Glide.tearDown()
        System.clearProperty(API_URL)
        System.clearProperty(REMOTE_CONFIG_URL)
        process?.destroy()
        // Waits for exit so no server outlives the test.
        process?.waitFor()
        process = null
    }

    /** Every image is a small picture from the stand-in. */
    inner class Images : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
        /**
         * The factory is its own loader; it holds no resources, so teardown has nothing to
         * release.
         */
        override fun build(f: MultiModelLoaderFactory) = this
        override fun teardown() {}
        override fun handles(model: GlideUrl) = true
        override fun buildLoadData(model: GlideUrl, w: Int, h: Int, o: Options): ModelLoader.LoadData<InputStream> {
            images += model.toStringUrl()
            // One local path per distinct URL: the same URL always maps to the same file name.
            // hashCode may be negative, e.g. "/img/-123.png".
            val local = GlideUrl("$url/img/${model.toStringUrl().hashCode()}.png")
            // 2500 ms timeout for each image fetch.
            return ModelLoader.LoadData(model, HttpUrlFetcher(local, 2500))
        }
    }

    companion object {
        const val API_URL = "mymetro.api.url"
        const val REMOTE_CONFIG_URL = "mymetro.remoteconfig.url"
    }
}
