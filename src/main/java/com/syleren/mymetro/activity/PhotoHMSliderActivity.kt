/*
 * Shows photos in a full-screen horizontal pager. onCreate reads a JSON extra and a start index.
 * Only when the JSON extra is non-empty does it parse the JSON and load the photo list saved under
 * the "ArrayList" key with SecureDataUtils. The list then goes to SliderHMAdapter, and the pager
 * scrolls to the start index. The photos themselves come from storage, not from the intent; the
 * extra only decides whether storage is read.
 */
package com.syleren.mymetro.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.syleren.mymetro.R
import com.syleren.mymetro.adapters.SliderHMAdapter
import com.syleren.mymetro.model.ImageResponse
import com.syleren.mymetro.utils.SecureDataUtils

class PhotoHMSliderActivity : AppCompatActivity() {

    /**
     * Start position in the list, defaulting to 0 when DATA_INDEX is missing.
     */
    private var photoIndex: Int? = 0

    private lateinit var currentList: List<ImageResponse>

    /**
     * Filled from the JSON in the CONVERTED_DATA extra.
     */
    private var photoResponse: ImageResponse? = null

    private val sliderAdapter: SliderHMAdapter = SliderHMAdapter()


    companion object {
        // Intent extra keys: CONVERTED_DATA holds the JSON of one ImageResponse, and DATA_INDEX
        // holds the start position.
        const val CONVERTED_DATA = "CONVERTED_DATA"
        const val DATA_INDEX = "DATA_INDEX"
    }

    @BindView(R.id.appBar) lateinit var appbar: AppBarLayout
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.sliderMain) lateinit var sliderMain: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_slider)
        ButterKnife.bind(this@PhotoHMSliderActivity, window.decorView)
        val gson = Gson()
        // An empty default leaves the slider empty when no data was passed.
        currentList = listOf()
        val convertedData = intent.getStringExtra(PhotoHMSliderActivity.CONVERTED_DATA)
        photoIndex = intent.getIntExtra(PhotoHMSliderActivity.DATA_INDEX, 0)
        if (!convertedData.isNullOrEmpty()) {
            photoResponse = gson.fromJson<ImageResponse?>(convertedData, ImageResponse::class.java)
            // The stored list is read only when the extra is present and non-empty, so a launch
            // without it shows nothing.
            currentList = SecureDataUtils.getList(this@PhotoHMSliderActivity, "ArrayList")
        }

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The snap helper makes each swipe settle on a whole photo rather than stopping between
        // two.
        PagerSnapHelper().attachToRecyclerView(sliderMain)
        val linearLayoutManager = LinearLayoutManager(
                this@PhotoHMSliderActivity, RecyclerView.HORIZONTAL, false)
        sliderMain.layoutManager = linearLayoutManager
        sliderMain.adapter = sliderAdapter
        if (currentList.isNotEmpty()) {
            sliderAdapter.addContent(currentList)
            // scrollToPosition jumps without animation, so an index of 3 opens straight onto the
            // fourth photo. The cast is safe because photoIndex was just assigned from
            // getIntExtra.
            sliderMain.scrollToPosition(photoIndex as Int)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            // Returning true marks the up arrow as handled, so super is skipped.
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
