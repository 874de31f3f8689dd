package com.syleren.mymetro.utils

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSha1Signature {

    /**
     * HMAC-SHA1 of data keyed with key, as Base64 without line breaks.
     */
    fun Signature(data: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        // Example: the 20-byte SHA-1 MAC always encodes to 28 characters, kept on one line by
        // NO_WRAP.
        return Base64.encodeToString(mac.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
