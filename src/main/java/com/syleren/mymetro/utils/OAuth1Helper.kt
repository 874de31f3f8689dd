/*
 * Builds a signed OAuth 1.0 request URL that carries no token. getOauthURL splits off the query,
 * generateParamString merges it with fresh oauth_ fields and sorts them, generateBaseString joins
 * method, URL and parameters, and the result from HmacSha1Signature is appended.
 */
package com.syleren.mymetro.utils

import java.net.URLEncoder
import kotlin.random.Random

object OAuth1Helper {
    private val ALPHA_NUMERIC = ('0'..'9') + ('A'..'Z') + ('a'..'z')
    private const val LENGTH = 12

    private fun generateBaseString(method: String, url: String, encodedParam: String): String {
        return method.uppercase() + "&" +
                URLEncoder.encode(url, "UTF-8") + "&" +
                URLEncoder.encode(encodedParam, "UTF-8")
    }

    private fun generateNonce(): String {
        // Each of the 12 characters comes from the 62 digits and letters, so the nonce needs no
        // encoding.
        return List(LENGTH) { ALPHA_NUMERIC[Random.nextInt(0, ALPHA_NUMERIC.size)] }.joinToString("")
    }

    private fun generateParamString(additionalParam: String): String {
        val oauthNonce = generateNonce()
        // OAuth timestamps are in seconds, hence the division of milliseconds by 1000.
        val oauthTimestamp = System.currentTimeMillis() / 1000
        val oauthConsumerKey = "YOUR_CONSUMER_KEY"

        // Whole key=value strings are sorted, so a query pair page=2 falls after every oauth_ pair
        // and a=1 before them.
        return {"oauth_consumer_key=$oauthConsumerKey" +
                "&oauth_nonce=${oauthNonce}" +
                "&oauth_signature_method=HMAC-SHA1" +
                "&oauth_timestamp=$oauthTimestamp" +
                "&oauth_version=1.0" +
                additionalParam
        }().split("&").sorted().joinToString("&")
    }

    fun getOauthURL(method: String, url: String): String {
        val urlSplit: String =
            if (url.contains("?")) {
                url.split("?")[0]
            } else {
                url
            }
        // The leading & joins the query pairs onto the oauth_ fields; for a/b?x=1 it is &x=1, and
        // without ? it is empty.
        val additionalParam: String =
            if (url.contains("?")) {
                val additionalArray = url.split("?")
                "&" + additionalArray[1]
            } else {
                ""
            }
        val encodedParam: String = generateParamString(additionalParam)

        val baseString: String = generateBaseString(method, urlSplit, encodedParam)


        val consumerSecret = "YOUR_CONSUMER_SECRET"
        // With no token secret the signing key is the consumer secret followed by a lone &.
        val tokenSecret = "&"
        val signingKey = consumerSecret+tokenSecret

        val signature: String = HmacSha1Signature.Signature(baseString, signingKey)
        // Encoding keeps any reserved characters of the signature intact inside the query string.
        val encodedSignature: String = URLEncoder.encode(signature, "UTF-8")

        var finalUrl: String = "$url?$encodedParam&oauth_signature=$encodedSignature"
        // When the URL already has a query, the signed parameters are appended with "&". Only the
        // sorted pairs that are not in the original query are added.
        if (additionalParam.isNotEmpty()) {
            finalUrl = url + "&" + (encodedParam.split("&") - additionalParam.split("&")).joinToString("&") + "&oauth_signature=" + encodedSignature
        }
        return finalUrl
    }
}
