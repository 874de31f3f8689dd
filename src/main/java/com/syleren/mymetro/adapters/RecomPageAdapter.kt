/*
 * Lists topic detail items in one row layout, each showing a featured image, title, topic name and
 * date. When a row is bound, it records its position in the list then shown and serializes that
 * whole list to JSON; a click passes both, with the item's nid and topic tid, to the
 * RecommendEvent listener. The listener and currentTid are read when holders are created, so they
 * reach only holders made after they are set.
 */
package com.syleren.mymetro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.R
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.utils.Utils

class RecomPageAdapter : ListAdapter<TopicDetailResponse,BaseViewHolder<in TopicDetailResponse>>(RecommendDiffUtil()) {

    var listener: RecommendEvent? = null
    var currentTid: String = ""

    /**
     * Submits the caller's list as it is; ListAdapter ignores a resubmission of the same instance,
     * so each update needs a new list.
     */
    fun addData(newList: ArrayList<TopicDetailResponse>) {
        submitList(newList)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in TopicDetailResponse>, position: Int) {
        val response = currentList[position]
        when (holder) {
            is ContentViewHolder -> {
                // Refreshed on every bind so the click index and JSON come from the current list,
                // not the one present when the holder was created.
                holder.data = currentList
                holder.bind(response)
                // Keeping holders out of the recycle pool makes scrolling create new ones, and
                // each new holder captures the currentTid of that moment.
                holder.setIsRecyclable(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TopicDetailResponse> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_full_content, parent, false)
        // Each bind hands the holder the list then shown; its click index is looked up there.
        return ContentViewHolder(view,currentTid, currentList, listener)
    }

    class ContentViewHolder(val view: View, var tid: String, var data: List<TopicDetailResponse>, var listener: RecomPageAdapter.RecommendEvent?) : BaseViewHolder<TopicDetailResponse>(view) {

        var img: ImageView = view.findViewById(R.id.img)
        var section: TextView = view.findViewById(R.id.section)
        var title: TextView = view.findViewById(R.id.title)
        var duration: TextView = view.findViewById(R.id.duration)

        override fun bind(item: TopicDetailResponse) {
            Glide.with(view.context)
                    .load(item.field_image_listing_featured)
                    .into(img)

            title.text = item.title
            section.text = item.field_article_topic?.name
            duration.text = if (item.created.isNullOrEmpty()) "" else Utils.homeDateFormat(item.created!!)

            // Uses equals and returns the first match in the list shown when bound.
            val index = data.indexOf(item)
            // The whole list is passed on as JSON together with the clicked position
            val json = Gson().toJson(data,object : TypeToken<List<TopicDetailResponse>>() {}.type)

            // Index and JSON are fixed at bind time; e.g. in [A, B, C] a click on C sends index 2
            // with all three items as JSON.
            view.setOnClickListener {
                listener?.OnRecommendClick(index, json, item.nid, item.field_article_topic?.tid)
            }
        }
    }

    interface RecommendEvent {
        fun OnRecommendClick(index: Int, json: String, nid: String?, tid: String?)
    }


    /**
     * Items match by their nid strings, so two null nids both read "null" and count as the same
     * item; contents are compared with equals, so any difference that equals detects rebinds the
     * row.
     */
    class RecommendDiffUtil: DiffUtil.ItemCallback<TopicDetailResponse>(){
        override fun areItemsTheSame(oldItem: TopicDetailResponse, newItem: TopicDetailResponse): Boolean {
            return oldItem.nid.toString() == newItem.nid.toString()
        }

        override fun areContentsTheSame(oldItem: TopicDetailResponse, newItem: TopicDetailResponse): Boolean {
            return oldItem == newItem
        }

    }
}
