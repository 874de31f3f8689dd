/*
 * Maps data-bound layouts to their binding classes for the data binding runtime;
 * activity_font_size is the only layout it knows.
 */
package com.syleren.mymetro

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.syleren.mymetro.databinding.ActivityFontSizeBindingImpl

/**
 * Creates the binding of each data-bound layout of the app (what the data binding compiler would
 * generate); activity_font_size is the only one.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // Any other layout gives null rather than an error.
        if (layoutId != R.layout.activity_font_size) return null
        // The root view must carry FONT_SIZE_TAG; any other tag, null included, throws.
        if (view.tag == FONT_SIZE_TAG) return ActivityFontSizeBindingImpl(component, view)
        throw IllegalArgumentException("The tag for activity_font_size is invalid. Received: ${view.tag}")
    }

    /**
     * The form that takes several root views always returns null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * Reverse of the tag check: an unknown or null tag gives 0.
     */
    override fun getLayoutId(tag: String?): Int = if (tag == FONT_SIZE_TAG) R.layout.activity_font_size else 0

    /**
     * 0 gives "_all", 1 gives "viewModel", and any other id gives null.
     */
    override fun convertBrIdToString(localId: Int): String? = arrayOf("_all", "viewModel").getOrNull(localId)

    companion object {
        private const val FONT_SIZE_TAG = "layout/activity_font_size_0"
    }
}
