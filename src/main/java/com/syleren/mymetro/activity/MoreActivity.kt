/*
 * Runs the "More" tab: a toolbar with no title or up arrow, bottom navigation with the More item
 * selected, a dark-mode switch, and rows that open the font-size screen, a feedback email, and two
 * web pages. onCreate binds the views, sends a Lotame event, sets up navigation and sets the
 * switch from the stored theme before attaching listeners. Because isChecked is set before the
 * listener exists, that initial value does not trigger a theme change. Toggling the switch stores
 * a theme string and restarts MainActivity. The click handlers live in the companion object and
 * receive the activity explicitly.
 */
package com.syleren.mymetro.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kyleduo.switchbutton.SwitchButton
import com.syleren.mymetro.R
import com.syleren.mymetro.utils.FooterHelper
import com.syleren.mymetro.utils.SecureDataUtils
import com.syleren.mymetro.utils.Utils
import android.os.Bundle

class MoreActivity : BaseActivity() {

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    @BindView(R.id.adjustText) lateinit var adjustText: RelativeLayout
    @BindView(R.id.darkSwitch) lateinit var darkSwitch: SwitchButton
    @BindView(R.id.naviView) lateinit var naviView: BottomNavigationView
    @BindView(R.id.sendfeedback) lateinit var sendfeedback: LinearLayout
    @BindView(R.id.aboutApp) lateinit var aboutApp: RelativeLayout
    @BindView(R.id.aboutTeam) lateinit var aboutTeam: RelativeLayout
    @BindView(R.id.appLogo) lateinit var appLogo: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        ButterKnife.bind(this@MoreActivity, window.decorView)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.title = null
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        // The event name and screen title both come from string resources, so they follow the
        // app's localized text.
        var eventName = this@MoreActivity.resources.getString(R.string.eventLotame)
        var screenTitle = this@MoreActivity.resources.getString(R.string.nav_more_title)
        sendLotame(eventName, screenTitle)
        // Marks the More item as selected so the bottom bar matches this screen.
        naviView.selectedItemId = R.id.tabItemMore
        FooterHelper.initBottomNavigation(this@MoreActivity, naviView)
        var darkMode = SecureDataUtils.getDarkMode(this@MoreActivity)
        // Only the exact stored string "dark_mode_theme" checks the switch, and any other stored
        // value leaves it unchecked.
        darkSwitch.isChecked = darkMode == "dark_mode_theme"
        addEventListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every return to it, not just on first creation.
        sendCurrentScreen("MoreTab", "MoreActivity")
    }

    private fun addEventListeners() {
        // Saving the theme and restarting MainActivity applies the new mode
        darkSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Log.e("switch", "switch On")
                // This string must match the one onCreate compares against, or the switch will
                // show the wrong state after the restart.
                SecureDataUtils.saveDarkMode(this@MoreActivity, "dark_mode_theme")

                val intent = Intent(this@MoreActivity, MainActivity::class.java)
                intent.let { intentAdd ->
                    intentAdd.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // This screen is closed first, and FLAG_ACTIVITY_CLEAR_TOP clears a
                    // MainActivity already in the task, along with anything above it, before the
                    // new launch.
                    finish()
                    startActivity(intentAdd)
                }
            } else {
                Log.e("switch", "switch off")
                // The light value is any string other than "dark_mode_theme", so onCreate shows
                // the switch off for it.
                SecureDataUtils.saveDarkMode(this@MoreActivity, "light_mode_theme")

                val intent = Intent(this@MoreActivity, MainActivity::class.java)
                intent.let { intentAdd ->
                    intentAdd.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    finish()
                    startActivity(intentAdd)
                }
            }
        })
        // Each row forwards to a companion function, passing this activity as the context for
        // launching screens.
        adjustText.setOnClickListener { view -> openFontSizeScreen(this@MoreActivity, view) }
        sendfeedback.setOnClickListener { view -> sendFeedback(this@MoreActivity, view) }
        aboutApp.setOnClickListener { view -> openAboutApp(this@MoreActivity, view) }
        aboutTeam.setOnClickListener { view -> openAboutTeam(this@MoreActivity, view) }
    }

    companion object {

        private fun openFontSizeScreen(activity: MoreActivity, view: View) {
            activity.startActivity(Intent(activity, FontSizeActivity::class.java))
        }

        private fun sendFeedback(activity: MoreActivity, view: View) {
            // The feedback screen is reported before the email composer opens.
            activity.sendCurrentScreen("SendFeedBack", "SendFeedBack")
            Utils.showFeedbackEmail(activity)
        }

        private fun openAboutTeam(activity: MoreActivity, view: View) {
            // The Elvis fallback keeps the extra non-null, so MicroWebView always receives a
            // string under MICRO_URL.
            var aboutUrl = SecureDataUtils.retrieveUrlAboutTeam(activity) ?: ""
            var intent = Intent(activity, MicroWebView::class.java)
            intent.putExtra(MicroWebView.MICRO_URL, aboutUrl)
            activity.startActivity(intent)
        }

        private fun openAboutApp(activity: MoreActivity, view: View) {
            // Same launch path as openAboutTeam; only the stored address differs.
            var aboutUrl = SecureDataUtils.retrieveUrlAboutApp(activity) ?: ""
            var intent = Intent(activity, MicroWebView::class.java)
            intent.putExtra(MicroWebView.MICRO_URL, aboutUrl)
            activity.startActivity(intent)
        }
    }
}
