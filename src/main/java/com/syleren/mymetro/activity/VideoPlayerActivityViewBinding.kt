/*
 * Fills VideoPlayerActivity's single YouTubePlayerView field from the passed view by id at
 * construction; unbind then drops the reference to the activity, and calling it a second time
 * throws IllegalStateException.
 */
package com.syleren.mymetro.activity

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.youtube.player.YouTubePlayerView
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `VideoPlayerActivity_ViewBinding`(target: VideoPlayerActivity, view: View) : Unbinder {
  private var target: VideoPlayerActivity? = target

  init {
    target.playerView = Utils.findRequiredViewAsType(view, R.id.playerView, "field 'playerView'",
        YouTubePlayerView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
