/*
 * Shows the font size screen. onCreate first reports a segment event built from two string
 * resources. It then inflates the layout through data binding and assigns a
 * FontSizeActivityViewModel, whose initLayout runs only after that assignment.
 */
package com.syleren.mymetro.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.syleren.mymetro.R
import com.syleren.mymetro.databinding.ActivityFontSizeBinding
import com.syleren.mymetro.viewmodel.FontSizeActivityViewModel

class FontSizeActivity : BaseActivity() {
    lateinit var binding: ActivityFontSizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventLotame = resources.getString(R.string.eventLotame)
        val fontSizeActivity = resources.getString(R.string.fontSizeActivity)
        sendLotame(eventLotame, fontSizeActivity)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_font_size)
        binding.viewModel = FontSizeActivityViewModel(this)
        binding.viewModel!!.initLayout()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only when the screen is first shown.
        sendCurrentScreen("FontSize", "FontSizeActivity")
    }

    companion object
}
