/*
 * Feeds a list of ImageResponse slides to SlideHMHolder rows, each inflated from the slide layout.
 * addContent replaces the whole list and redraws every row.
 */
package com.syleren.mymetro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syleren.mymetro.R
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.ImageResponse

class SliderHMAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private val data: MutableList<ImageResponse> = ArrayList()

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces rather than appends. For example, 3 slides followed by addContent with 2 items
     * leaves 2, and notifyDataSetChanged rebinds every visible holder.
     */
    fun addContent(newData: List<ImageResponse>) {
        if (data.size > 0) {
            data.clear()
        }
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = data[position]
        if (holder is SlideHMHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.slide_component, parent, false)
        return SlideHMHolder(v)
    }
}
