/*
 * Shows a growing list of topic articles in a RecyclerView, with every seventh row using a header
 * layout and the rest a content layout. Callers append pages through addData, which keeps an
 * adapter-side list in data and hands a snapshot of it to the ListAdapter differ, while invalidate
 * empties both. Each FeedHolder receives the whole data list at bind time, so that a click can
 * pass a JSON slice of neighbouring items to ReadEvent. listener and currentTid must be set before
 * rows are created, because each holder captures them once in its constructor.
 */
package com.syleren.mymetro.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.R
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.utils.Utils

class FeedAdapter: ListAdapter<TopicDetailResponse, BaseViewHolder<TopicDetailResponse>>(FeedDiffUtil()){

    companion object{
        const val DETAIL_HEADER= 1
        const val DETAIL_CONTENT= 2
    }

    /**
     * Backing list kept alongside the differ's list; holders look items up in it directly, so it
     * has to hold the same items in the same order as the last submitted list.
     */
    private val data= mutableListOf<TopicDetailResponse>()
    fun addData(newlist: List<TopicDetailResponse>){
        data.addAll(newlist)
        // A new list instance is needed, otherwise the differ ignores the update
        submitList(data.toList())
    }

    /**
     * Read only when a holder is created, so assigning a new listener or tid later leaves existing
     * holders with the old values.
     */
    var listener: ReadEvent? = null
    var currentTid: String= ""

    override fun getItemViewType(position: Int): Int {
        // Positions 0, 7, 14 and so on get the header layout; for example, position 13 gives 13 %
        // 7 = 6, which is a content row.
        return if(position % 7 == 0) DETAIL_HEADER else DETAIL_CONTENT
    }

    fun invalidate(){
        // Skips the submit when nothing is held, so clearing an already empty adapter does not
        // start a new diff.
        if(data.size > 0) {
            data.clear()
            submitList(emptyList())
        }
    }

    interface ReadEvent{
        fun OnReadArticle(json: String, position: Int, tid: String, nid: String?)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder<TopicDetailResponse>, position: Int) {
        val item = getItem(position)
        if(viewHolder is FeedHolder){
            // Passes the live mutable list rather than a snapshot, so the holder's range lookup
            // also sees rows appended after it was created.
            viewHolder.setDataSource(data)
            viewHolder.bind(item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<TopicDetailResponse> {
        val inflater  = LayoutInflater.from(viewGroup.context)
        return if(viewType == DETAIL_HEADER) FeedHolder(inflater.inflate(R.layout.home_full_header, viewGroup, false), currentTid, listener)
        else FeedHolder(inflater.inflate(R.layout.home_full_content, viewGroup, false), currentTid, listener)
    }

    class FeedHolder(val view: View, val tid: String, val listener: ReadEvent?): BaseViewHolder<TopicDetailResponse>(view) {
        private val context = view.context

        @BindView(R.id.img)
        lateinit var img: ImageView

        @BindView(R.id.section)
        lateinit var section: TextView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        private var contentData: List<TopicDetailResponse> = emptyList()

        init {
            ButterKnife.bind(this, view)
        }

        fun setDataSource(list: List<TopicDetailResponse>){
            contentData = list
        }

        override fun bind(item: TopicDetailResponse) {
            Glide.with(context).load(item.field_image_listing_featured).into(img)
            title.text = item.title
            section.text = item.field_article_topic?.name
            val detailcreated = if(item.created.isNullOrEmpty()) "" else Utils.homeDateFormat(item.created!!)
            duration.text = detailcreated

            // Pass this item and up to two following ones to the reader as JSON
            val startIndex = contentData.indexOf(item)
            // The slice ends three past the item, clamped to the list size: with 10 items and the
            // tapped one at index 8, endIndex is 11, cut to 10, which gives indices 8 and 9.
            var endIndex = startIndex+3
            if(endIndex > contentData.size) endIndex = contentData.size
            else if(startIndex ==0 && contentData.size > 3) endIndex -= startIndex

            // indexOf above compares with equals, so an item equal to an earlier one resolves to
            // that earlier index.
            val dataRange = contentData.subList(startIndex, endIndex)
            // The range starts at the item's first occurrence, so this is 0 whenever the item was
            // found.
            val positionInRange = dataRange.indexOf(item)
            // Serialized once per bind, so a click hands over the list state as it was at bind
            // time, not at click time.
            val json = Gson().toJson(dataRange, object : TypeToken<List<TopicDetailResponse>>() {}.type)

            // Replaces any click listener left from an earlier bind of this recycled view.
            view.setOnClickListener {
                listener?.OnReadArticle(json, positionInRange, tid, item.nid)
            }


        }
    }

    class FeedDiffUtil : DiffUtil.ItemCallback<TopicDetailResponse>() {
        override fun areContentsTheSame(oldItem: TopicDetailResponse, newItem: TopicDetailResponse): Boolean {
            // Uses the equals of TopicDetailResponse to decide whether a matched row needs
            // rebinding.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TopicDetailResponse, newItem: TopicDetailResponse): Boolean {
            // Matches rows by nid as text, and a null nid becomes the string "null", so two rows
            // without a nid count as the same item.
            return oldItem.nid.toString() == newItem.nid.toString()
        }
    }


}
