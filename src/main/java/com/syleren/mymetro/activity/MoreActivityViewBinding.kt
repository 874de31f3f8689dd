/*
 * Fills eight view fields of MoreActivity from the passed view, one required, type-checked lookup
 * per field in the order written. The first unbind releases the target, and a second one throws
 * IllegalStateException.
 */
package com.syleren.mymetro.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kyleduo.switchbutton.SwitchButton
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `MoreActivity_ViewBinding`(target: MoreActivity, view: View) : Unbinder {
  private var target: MoreActivity? = target

  init {
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
        Toolbar::class.java)
    // Bound as a RelativeLayout row rather than a text view, like aboutApp and aboutTeam, while
    // sendfeedback must be a LinearLayout; changing a row's class in the layout makes its lookup
    // fail.
    target.adjustText = Utils.findRequiredViewAsType(view, R.id.adjustText, "field 'adjustText'",
        RelativeLayout::class.java)
    target.darkSwitch = Utils.findRequiredViewAsType(view, R.id.darkSwitch, "field 'darkSwitch'",
        SwitchButton::class.java)
    // The ids here are naviView and, further down, appLogo, not the navigationView and logo ids
    // that MediaActivity's binding uses.
    target.naviView = Utils.findRequiredViewAsType(view, R.id.naviView, "field 'naviView'",
        BottomNavigationView::class.java)
    target.sendfeedback = Utils.findRequiredViewAsType(view, R.id.sendfeedback, "field 'sendfeedback'",
        LinearLayout::class.java)
    target.aboutApp = Utils.findRequiredViewAsType(view, R.id.aboutApp, "field 'aboutApp'",
        RelativeLayout::class.java)
    target.aboutTeam = Utils.findRequiredViewAsType(view, R.id.aboutTeam, "field 'aboutTeam'",
        RelativeLayout::class.java)
    target.appLogo = Utils.findRequiredViewAsType(view, R.id.appLogo, "field 'appLogo'",
        ImageView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
