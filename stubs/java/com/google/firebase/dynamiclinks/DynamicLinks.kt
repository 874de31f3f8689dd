// Stand-in for Firebase Dynamic Links: builds the long link (prefix + link + parameters) on this device; no short-link service.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks {
    /** Fails when the link or the domain prefix is missing, as the service would. */
    fun shortLinkAsync(builder: DynamicLink.Builder): Task<ShortDynamicLink> {
        val link = builder.link ?: return Tasks.forException(IllegalArgumentException("link is missing"))
        val prefix = builder.domainUriPrefix
        if (prefix.isNullOrEmpty()) return Tasks.forException(IllegalArgumentException("domainUriPrefix is missing"))
        val uri = Uri.parse(prefix.trimEnd('/') + "/").buildUpon().appendQueryParameter("link", link.toString())
        builder.androidPackage?.let { uri.appendQueryParameter("apn", it) }
        builder.iosBundleId?.let { uri.appendQueryParameter("ibi", it) }
        builder.social?.let { s ->
            s.title?.let { uri.appendQueryParameter("st", it) }
            s.description?.let { uri.appendQueryParameter("sd", it) }
            s.imageUrl?.let { uri.appendQueryParameter("si", it.toString()) }
        }
        // The returned shortLink is this long link itself, whereas the real service returns a
        // shortened URL; the Task is also already complete instead of waiting on a network call.
        return Tasks.forResult(ShortDynamicLink(uri.build()))
    }

    companion object {
        @JvmStatic
        val instance = FirebaseDynamicLinks()
    }
}

class ShortDynamicLink(val shortLink: Uri)

object DynamicLink {
    class Builder {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        var androidPackage: String? = null
        var iosBundleId: String? = null
        var social: SocialMetaTagParameters.Builder? = null
    }

    object AndroidParameters {
        class Builder(val packageName: String)
    }

    object IosParameters {
        class Builder(val bundleId: String)
    }

    object SocialMetaTagParameters {
        class Builder {
            var title: String? = null
            var description: String? = null
            var imageUrl: Uri? = null
        }
    }
}
