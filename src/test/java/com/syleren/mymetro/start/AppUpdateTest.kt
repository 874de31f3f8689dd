package com.syleren.mymetro.start

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** The launcher resumes an update already in progress and answers its outcomes with dialogs. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @After fun storeHasNoUpdate() {
        AppUpdateManager.updateAvailability = 1
    }

    @Test fun updateInProgressRunsTheImmediateFlowAndItsOutcomesShowDialogs() {
        AppUpdateManager.updateAvailability = 3
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = ReflectionHelpers.getField<AppUpdateManager>(main, "updateManager")
        // no Remote Config URL here: the "no connection" dialog comes first, the update dialogs go on top
        assertTrue(waitUntil { lastDialogMessage() == main.getString(R.string.error_connection) })
        assertEquals(listOf(1110), manager.updateFlows)

        fun result(code: Int) = ReflectionHelpers.callInstanceMethod<Unit>(main, "onActivityResult",
            from(Int::class.java, 1110), from(Int::class.java, code), from(Intent::class.java, null))
        result(Activity.RESULT_OK)
        assertTrue(waitUntil { true })
        assertEquals(main.getString(R.string.error_connection), lastDialogMessage())
        result(Activity.RESULT_CANCELED)
        assertTrue(waitUntil { lastDialogMessage() == main.getString(R.string.update_msg) })
        result(1)
        assertTrue(waitUntil { lastDialogMessage() == main.getString(R.string.update_failed_msg) })

        manager.publishInstallStatus(11)
        assertTrue(waitUntil { lastDialogMessage() == main.getString(R.string.update_thanks) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertTrue(manager.completeUpdateCalled)
        assertTrue(main.isFinishing)
    }
}
