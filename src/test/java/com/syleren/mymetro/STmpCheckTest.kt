package com.syleren.mymetro

import android.net.Uri
import android.os.Looper
import com.google.firebase.dynamiclinks.ktx.*
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.activity.MainActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class STmpCheckTest {
    @get:Rule val server = FeedServer()

    @Test fun splash() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(main).nextStartedActivity
            if (next != null) break
            Thread.sleep(25)
        }
        println("S-NEXT " + next?.component + " finishing=" + main.isFinishing)
        println("S-RC microSiteTitle=" + FirebaseRemoteConfig.getInstance().getString("microSiteTitle") + " dl=" + FirebaseRemoteConfig.getInstance().getBoolean("dynamiclink_enabled"))
        println("S-GA " + com.google.android.gms.analytics.Tracker.hits)
        var link: String? = null
        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse("https://www.newsfeed.example/news/2001?topicID=5&articleID=2001")
            domainUriPrefix = "https://links.newsfeed.example"
            androidParameters("com.syleren.mymetro") {}
            socialMetaTagParameters { title = "T"; description = "D" }
        }.addOnSuccessListener { link = it.shortLink.toString() }
        shadowOf(Looper.getMainLooper()).idle()
        println("S-DL " + link)
    }

    @Test fun splashNoServer() {
        System.clearProperty("mymetro.remoteconfig.url")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(25)
        }
        println("S-DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }
}
