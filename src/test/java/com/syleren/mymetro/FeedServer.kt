package com.syleren.mymetro

import org.junit.rules.ExternalResource
import java.io.File

/**
 * Runs the news API stand-in (stubs/feed-server/server.py) on a free local port for a test (@get:Rule) or a
 * test class (@ClassRule), and points the app's API and Remote Config URLs at it.
 */
class FeedServer : ExternalResource() {
    private var process: Process? = null
    var port = 0
        private set
    val url get() = "http://127.0.0.1:$port"

    public override fun before() {
        val script = File(System.getProperty("basedir") ?: ".", "stubs/feed-server/server.py")
        val started = ProcessBuilder("python3", script.path, "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        process = started
        val first = started.inputStream.bufferedReader().readLine()
        if (first == null || !first.startsWith("PORT ")) {
            started.destroy()
            error("feed server did not start: $first")
        }
        port = first.removePrefix("PORT ").trim().toInt()
        System.setProperty(API_URL, url)
        System.setProperty(REMOTE_CONFIG_URL, "$url/remote-config")
    }

    public override fun after() {
        System.clearProperty(API_URL)
        System.clearProperty(REMOTE_CONFIG_URL)
        process?.destroy()
        process?.waitFor()
        process = null
    }

    companion object {
        const val API_URL = "mymetro.api.url"
        const val REMOTE_CONFIG_URL = "mymetro.remoteconfig.url"
    }
}
