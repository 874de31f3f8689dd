/*
 * Runs a font-size settings screen: a four-step seek bar, minus and plus buttons and a row of four
 * tick-mark images all select one FontSize level. The chosen level is saved through
 * SecureDataUtils, applied to a sample text in SP and published as sizeTitle. The saved value is
 * the shared state: handlers save first, then redraw the tick marks, or resync the whole screen,
 * by reading it back. initLayout must run once the activity's binding exists, and it attaches the
 * seek bar listener before restoring the bar's position.
 */
package com.syleren.mymetro.viewmodel

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.syleren.mymetro.R
import com.syleren.mymetro.activity.FontSizeActivity
import com.syleren.mymetro.core.Constants.FontSize
import com.syleren.mymetro.utils.SecureDataUtils

/**
 * context must be a FontSizeActivity, because every view access casts it; any other context throws
 * ClassCastException on first use.
 */
class FontSizeActivityViewModel(val context: Context): ViewModel() {

    /**
     * Holds the title of the currently selected level, and stays empty until setupSeekbarProgress
     * or a level change sets it.
     */
    var sizeTitle = ObservableField("")

    private fun initSeekbar() {
        (context as FontSizeActivity).binding.fontSizeSB.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Seek bar positions are compared with enum ordinals, so the bar's positions must
                // follow the declaration order of FontSize; a progress matching no ordinal saves
                // nothing.
                if (progress == FontSize.FONT_SMALL.ordinal) {
                    // Update Font Settings
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_SMALL.value)
                    sizeTitle.set(FontSize.FONT_SMALL.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_SMALL.value.toFloat())
                }
                else if (progress == FontSize.FONT_DEFAULT.ordinal) {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_DEFAULT.value)
                    sizeTitle.set(FontSize.FONT_DEFAULT.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_DEFAULT.value.toFloat())
                }
                else if (progress == FontSize.FONT_LARGE.ordinal) {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_LARGE.value)
                    sizeTitle.set(FontSize.FONT_LARGE.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_LARGE.value.toFloat())
                }
                else if (progress == FontSize.FONT_LARGEST.ordinal) {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_LARGEST.value)
                    sizeTitle.set(FontSize.FONT_LARGEST.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_LARGEST.value.toFloat())
                }

                // Runs for every progress value, matched or not, and reads storage back, so the
                // tick marks reflect what was saved rather than the raw progress.
                changeTickmarkColor()
            }

            // All the work happens per progress change, so the start and end of a drag need
            // nothing.
            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        })
    }

    private fun setupSeekbarProgress() {
        // Fallback position used when the saved value matches none of the checks below.
        var progress = FontSize.FONT_DEFAULT.ordinal

        // setup current progress from saved settings
        (SecureDataUtils.retrieveFontSize(context))?.apply {
            // Uses contains rather than equality, and the first matching branch in this order
            // wins; DEFAULT is never tested, so any stored value matching none of the three gets
            // the DEFAULT title and position without rewriting storage.
            when {
                this.contains(FontSize.FONT_SMALL.value) -> {
                    sizeTitle.set(FontSize.FONT_SMALL.title)
                    progress = FontSize.FONT_SMALL.ordinal
                }
                this.contains(FontSize.FONT_LARGE.value) -> {
                    sizeTitle.set(FontSize.FONT_LARGE.title)
                    progress = FontSize.FONT_LARGE.ordinal
                }
                this.contains(FontSize.FONT_LARGEST.value) -> {
                    sizeTitle.set(FontSize.FONT_LARGEST.title)
                    progress = FontSize.FONT_LARGEST.ordinal
                }
                else -> sizeTitle.set(FontSize.FONT_DEFAULT.title)
            }

            (context as FontSizeActivity).binding.fontSizeSB.progress = progress

        } ?: run {
            // A null value means nothing has been saved yet; writing DEFAULT here lets the
            // changeTickmarkColor call below find a value and light the first two marks.
            SecureDataUtils.saveFontSize(context, FontSize.FONT_DEFAULT.value)
            sizeTitle.set(FontSize.FONT_DEFAULT.title)
            (context as FontSizeActivity).binding.fontSizeSB.progress = FontSize.FONT_DEFAULT.ordinal
        }

        changeTickmarkColor()
    }

    /**
     * Marks up to and including the saved level are red and the rest white; for example,
     * FONT_LARGE gives marks 1 to 3 red and 4 white. Uses exact equality, so a null or unmatched
     * value leaves the images unchanged.
     */
    fun changeTickmarkColor() {
        (SecureDataUtils.retrieveFontSize(context))?.apply {
            when (this) {
                FontSize.FONT_SMALL.value -> {
                    (context as FontSizeActivity).binding.tickmark1IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark2IV.setImageResource(R.mipmap.ellipse_white)
                    (context as FontSizeActivity).binding.tickmark3IV.setImageResource(R.mipmap.ellipse_white)
                    (context as FontSizeActivity).binding.tickmark4IV.setImageResource(R.mipmap.ellipse_white)
                }
                FontSize.FONT_DEFAULT.value -> {
                    (context as FontSizeActivity).binding.tickmark1IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark2IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark3IV.setImageResource(R.mipmap.ellipse_white)
                    (context as FontSizeActivity).binding.tickmark4IV.setImageResource(R.mipmap.ellipse_white)
                }
                FontSize.FONT_LARGE.value -> {
                    (context as FontSizeActivity).binding.tickmark1IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark2IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark3IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark4IV.setImageResource(R.mipmap.ellipse_white)
                }
                FontSize.FONT_LARGEST.value -> {
                    (context as FontSizeActivity).binding.tickmark1IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark2IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark3IV.setImageResource(R.mipmap.ellipse_red)
                    (context as FontSizeActivity).binding.tickmark4IV.setImageResource(R.mipmap.ellipse_red)
                }
            }
        }
    }


    /* ------------------------------------------------------------
    Click Events
    ------------------------------------------------------------- */
    fun reduceTextSizeClick(view: View) {
        (SecureDataUtils.retrieveFontSize(context))?.apply {
            // Steps down one level, saving it and resizing the sample text; SMALL is the floor and
            // does nothing, and a null saved value skips the when entirely.
            when (this) {
                FontSize.FONT_LARGEST.value -> {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_LARGE.value)
                    sizeTitle.set(FontSize.FONT_LARGE.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_LARGE.value.toFloat())
                }
                FontSize.FONT_LARGE.value -> {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_DEFAULT.value)
                    sizeTitle.set(FontSize.FONT_DEFAULT.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_DEFAULT.value.toFloat())
                }
                FontSize.FONT_DEFAULT.value -> {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_SMALL.value)
                    sizeTitle.set(FontSize.FONT_SMALL.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_SMALL.value.toFloat())
                }
                FontSize.FONT_SMALL.value -> {}
            }
        }

        // Always runs, even at the floor or with nothing saved, re-reading storage to set the
        // title, seek bar position and tick marks; moving the bar to a new position also fires the
        // listener, which saves the same level again.
        setupSeekbarProgress()
    }

    fun increaseTextSizeClick(view: View) {
        (SecureDataUtils.retrieveFontSize(context))?.apply {
            // Mirror of reduceTextSizeClick: steps up one level, with LARGEST as the ceiling that
            // does nothing.
            when (this) {
                FontSize.FONT_LARGEST.value -> {}
                FontSize.FONT_LARGE.value -> {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_LARGEST.value)
                    sizeTitle.set(FontSize.FONT_LARGEST.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_LARGEST.value.toFloat())
                }
                FontSize.FONT_DEFAULT.value -> {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_LARGE.value)
                    sizeTitle.set(FontSize.FONT_LARGE.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_LARGE.value.toFloat())
                }
                FontSize.FONT_SMALL.value -> {
                    SecureDataUtils.saveFontSize(context, FontSize.FONT_DEFAULT.value)
                    sizeTitle.set(FontSize.FONT_DEFAULT.title)
                    (context as FontSizeActivity).binding.sampleTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize.FONT_DEFAULT.value.toFloat())
                }
            }
        }

        // Resyncs the title, seek bar and tick marks from storage, exactly as after a reduce.
        setupSeekbarProgress()
    }

    /**
     * Each level is saved as soon as it changes, so closing the screen needs no further save.
     */
    fun nextClick(view: View) {
        (context as FontSizeActivity).finish()
    }

    fun initLayout() {
        // Must precede setupSeekbarProgress, so that restoring the saved position passes through
        // the listener, which also resizes the sample text.
        initSeekbar()
        setupSeekbarProgress()
    }
}
