/*
 * A Robolectric test of FeedServices.AuthInterceptor: each request is sent through an OkHttp
 * client whose last interceptor records the request and answers 200 with an empty JSON array, so
 * nothing reaches the network. Requests carrying the Sign-Request header must come out without it
 * and with OAuth parameters appended to the query. The test then recomputes the HMAC-SHA1
 * signature from those parameters and compares it with the one sent. Requests without the header
 * must leave with the same URL and headers.
 */
package com.syleren.mymetro.start

import com.syleren.mymetro.net.FeedServices
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** FeedServices' AuthInterceptor in an OkHttp chain whose last link answers instead of the network. */
@RunWith(RobolectricTestRunner::class)
class SigningTest {
    /**
     * The captured request is what the interceptor passed down the chain, read after the call has
     * completed and its response has been closed.
     */
    private fun sent(request: Request): Request {
        var out: Request? = null
        OkHttpClient.Builder().addInterceptor(FeedServices.AuthInterceptor()).addInterceptor { chain ->
            out = chain.request()
            Response.Builder().request(out!!).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("[]".toResponseBody()).build()
        }.build().newCall(request).execute().close()
        return out!!
    }

    @Test fun markedRequestsGoOutOAuthSignedWithoutTheMark() {
        for (url in listOf("http://localhost/api/1.0/topic/5?page=0&page_size=20", "http://localhost/api/1.0/article/2001",
                "http://localhost/api/1.0/popular?limit=10")) {
            val before = System.currentTimeMillis() / 1000
            // Sign-Request marks a request for signing; it must be stripped, while other headers
            // such as Accept pass through.
            val out = sent(Request.Builder().url(url).header("Sign-Request", "true").header("Accept", "*/*").build())
            assertEquals(listOf(null, "*/*"), listOf(out.header("Sign-Request"), out.header("Accept")))
            val q = out.url
            val params = (0 until q.querySize).map { q.queryParameterName(it) to q.queryParameterValue(it)!! }.toMap()
            assertEquals(q.querySize, params.size) // no parameter twice
            assertEquals(listOf("YOUR_CONSUMER_KEY", "HMAC-SHA1", "1.0"), listOf(params["oauth_consumer_key"],
                params["oauth_signature_method"], params["oauth_version"]))
            // The nonce must be 12 letters or digits, and the timestamp must be in seconds within
            // the time the call took.
            assertTrue(params["oauth_nonce"]!!.matches(Regex("[0-9A-Za-z]{12}")))
            assertTrue(params["oauth_timestamp"]!!.toLong() in before..System.currentTimeMillis() / 1000)
            // The original URL stays as a prefix, so its own parameters keep their order and the
            // OAuth ones follow.
            assertTrue(q.toString().startsWith(url))

            // Rebuilds the base string: every parameter but the signature, as key=value pairs
            // sorted and joined with "&", then "GET&" plus the encoded base URL plus "&" plus the
            // encoded pair list.
            val signed = (params - "oauth_signature").map { "${it.key}=${it.value}" }.sorted().joinToString("&")
            val base = "GET&" + URLEncoder.encode(url.substringBefore('?'), "UTF-8") + "&" + URLEncoder.encode(signed, "UTF-8")
            // The signing key is the consumer secret followed by "&", and the MAC result is
            // Base64-encoded before it is compared.
            val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("YOUR_CONSUMER_SECRET&".toByteArray(), "HmacSHA1")) }
            assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(base.toByteArray())), params["oauth_signature"])
        }
    }

    @Test fun unmarkedRequestsPassUnchanged() {
        val request = Request.Builder().url("http://localhost/api/noauth/highlights?x=1").header("Accept", "*/*").build()
        val out = sent(request)
        // Both the URL and the full header set must be equal, so nothing is added to or removed
        // from an unmarked request.
        assertEquals(request.url to request.headers, out.url to out.headers)
    }
}
