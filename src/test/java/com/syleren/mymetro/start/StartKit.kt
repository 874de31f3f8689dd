package com.syleren.mymetro.start

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.syleren.mymetro.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** Runs the main looper until the condition holds (up to 10 s); true if it did. */
fun waitUntil(condition: () -> Boolean): Boolean {
    // 500 rounds of 20 ms, about 10 s.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

/** Forgets screens left open by earlier tests, so that a change of night mode recreates none of them. */
fun forgetOpenScreens() =
    ReflectionHelpers.getStaticField<ArraySet<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()

/** The message of the dialog shown last. */
fun lastDialogMessage(): String? =
    ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The titles of a feed's cards, laid out on a tall screen. */
fun shownTitles(recycler: RecyclerView): List<String> {
    // Spec 0 means UNSPECIFIED on both axes; a 6000 px tall layout keeps every card attached.
    recycler.measure(0, 0)
    recycler.layout(0, 0, 1080, 6000)
    return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
}

/** A local HTTP server: keeps each request's decoded path?query, answers reply(request). */
class Recorder(reply: (String) -> String = { "" }) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    // Port 0 takes any free port; url below reads the one actually bound.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val request = exchange.requestURI.let { it.path + "?" + it.query }
            requests += request
            val body = reply(request).toByteArray()
            // An empty reply gives length 0, which HttpServer sends as chunked, with an empty
            // body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"
    // Stops at once, without waiting for open exchanges.
    override fun close() = server.stop(0)
}
