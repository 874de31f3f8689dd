/*
 * Shows TopicDetailResponse articles in a RecyclerView, using one of two row layouts chosen once
 * for the whole adapter by its type. ListAdapter diffs submitted lists through LatestDiff, and
 * onBindViewHolder hands each holder the list currently shown. The holder's bind fills the title
 * and date, plus the image or a section and rank number, then serializes that whole list to JSON
 * with Gson. A tap opens ArticleDetails with the article's nid, its index in the list and that
 * JSON, so the detail screen gets the list as it stood at the last bind.
 */
package com.syleren.mymetro.adapters

import android.content.Context
import android.content.Intent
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
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.ArticleDetails
import com.syleren.mymetro.fragments.LatestChildFragment
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.utils.Utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * type is fixed for the adapter's lifetime, so every row it creates gets the same holder class and
 * layout.
 */
class LatestAdapter(val type: Int) :
    ListAdapter<TopicDetailResponse, BaseViewHolder<in TopicDetailResponse>>(
        LatestDiff()
    ) {

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TopicDetailResponse> {
        val context = parent.context
        val view: View
        // Type 1001 uses the latest layout, every other type the read layout
        return if (type == LatestChildFragment.TYPE_LATEST) {
            view = LayoutInflater.from(context).inflate(R.layout.item_latest_layout, parent, false)
            // Each bind hands the holder the list then shown, which it searches to find the
            // item's index.
            LatestHolder(view, currentList)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_read_layout, parent, false)
            return PopularHolder(view, currentList)
        }

    }

    /**
     * Holders are recycled across submitList calls, so the list reference is refreshed before each
     * bind; indexOf and the JSON then use the list now shown rather than the one seen when the
     * holder was created.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<in TopicDetailResponse>, position: Int) {
        val item = getItem(position)
        if (holder is LatestHolder) {
            holder.data = currentList
            holder.bind(item)
        } else if (holder is PopularHolder) {
            holder.array = currentList
            holder.bind(item)
        }
    }

    /**
     * When rows are already shown, an empty list is submitted first and newList after it; an empty
     * adapter gets newList directly.
     */
    fun addData(newList: List<TopicDetailResponse>) {
        if (currentList.size != 0) {
            submitList(emptyList())
        }
        submitList(newList)
    }

    /**
     * data starts as the list shown when the holder was created and is reassigned on every bind.
     */
    class LatestHolder(val view: View, var data: MutableList<TopicDetailResponse>) :
        BaseViewHolder<TopicDetailResponse>(view) {

        @BindView(R.id.duration)
        lateinit var duration: TextView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.img)
        lateinit var img: ImageView

        init {
            ButterKnife.bind(this, view)
        }

        override fun bind(item: TopicDetailResponse) {
            val context = view.context
            // A null or empty changed value leaves the date text blank.
            var dateDesc = ""
            val created = item.changed
            if (!(created==null || created.isEmpty())) {
                val date_desc_format = "dd MMMM yyyy, "
                val date_desc_formatLocale = "ms"
                val date_desc_formatCountry = "MY"
                val timeFormatDesc = "h:mma"
                val timeFormatLocale = "en"
                val timeFormatCountry = "MY"
                // The date part uses "dd MMMM yyyy, " with the ms/MY locale and already ends in a
                // comma and space, so the "h:mma" time in the en/MY locale can be appended
                // straight after it.
                dateDesc =
                    Utils.convertToLocalFormatter(created, date_desc_format, date_desc_formatLocale, date_desc_formatCountry)+Utils.convertToLocalFormatter(created, timeFormatDesc, timeFormatLocale, timeFormatCountry)
            }
            duration.text = dateDesc
            title.setText(item.title)
            Glide.with(context).load(item.field_image_listing_featured).into(img)
            // indexOf matches by equals, so duplicate items all get the first match's index, and
            // an item missing from data gets -1.
            val index = data.indexOf(item)
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic List<TopicDetailResponse> type,
            // which Gson needs to serialize the list; the whole list is serialized again on every
            // bind.
            val type = object : TypeToken<List<TopicDetailResponse>>() {}.type
            val json = gson.toJson(data, type)

            // index and json are captured at bind time, so a click sends the values from the last
            // bind, not from the moment of the click.
            view.setOnClickListener { bindOnClick(context, item, index, this, json, it) }
        }

        companion object {
            @JvmStatic
            private fun bindOnClick(
                context: Context,
                item: TopicDetailResponse,
                position: Int,
                holder: LatestHolder,
                json: String,
                view: View
            ) {
                val intent = Intent(context, ArticleDetails::class.java)
                intent.putExtra(ArticleDetails.EXTRA_ARTICLE_NID, item.nid)
                intent.putExtra(ArticleDetails.EXTRA_ARTICLE_POSITION, position)
                // When body is null, the condition short-circuits and the topic data extra is set
                // to an empty string. Otherwise the serialized list is put into the extra, and
                // that call returns the intent itself, so the extra keeps the JSON.
                if (item.body == null || intent.putExtra(ArticleDetails.EXTRA_TOPIC_DETAIL_DATA, json) == null) {
                    intent.putExtra(ArticleDetails.EXTRA_TOPIC_DETAIL_DATA, "")
                }
                context.startActivity(intent)
            }
        }
    }

    class PopularHolder(val view: View, var array: MutableList<TopicDetailResponse>) :
        BaseViewHolder<TopicDetailResponse>(view) {

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        @BindView(R.id.section)
        lateinit var section: TextView

        @BindView(R.id.numbering)
        lateinit var numbering: TextView

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Unlike LatestHolder, no image is loaded here; the row shows a rank, the topic section
         * and a date with the short month pattern "dd MMM".
         */
        override fun bind(item: TopicDetailResponse) {
            val context = view.context
            val position = array.indexOf(item)
            // Numbering is one-based, so the first item shows "1"; an item not found in array
            // gives -1 and shows "0".
            numbering.setText("${position + 1}")
            title.setText(item.title)
            val date_desc_format = "dd MMM yyyy, "
            var dateDesc = ""
            val created = item.changed
            if (!(created==null || created.isEmpty())) {
                val date_desc_formatLocale = "ms"
                val date_desc_formatCountry = "MY"
                val timeFormatDesc = "h:mma"
                val timeFormatLocale = "en"
                val timeFormatCountry = "MY"
                dateDesc =
                    Utils.convertToLocalFormatter(created, date_desc_format, date_desc_formatLocale, date_desc_formatCountry)+Utils.convertToLocalFormatter(created, timeFormatDesc, timeFormatLocale, timeFormatCountry)
            }
            duration.text = dateDesc
            // section is left empty when the item has no field_article_topic or that topic has no
            // name.
            section.text = item?.field_article_topic?.name

            val gson = Gson()
            val type = object : TypeToken<List<TopicDetailResponse>>() {}.type
            val json = gson.toJson(array, type)

            view.setOnClickListener { bindOnClick(context, item, position, this, json, it) }
        }

        companion object {
            @JvmStatic
            private fun bindOnClick(
                context: Context,
                item: TopicDetailResponse,
                position: Int,
                holder: PopularHolder,
                json: String,
                view: View
            ) {
                val intent = Intent(context, ArticleDetails::class.java)
                intent.putExtra(ArticleDetails.EXTRA_ARTICLE_NID, item.nid)
                intent.putExtra(ArticleDetails.EXTRA_ARTICLE_POSITION, position)
                // Same rule as LatestHolder: an item without a body sends an empty string instead
                // of the serialized list.
                if (item.body == null || intent.putExtra(ArticleDetails.EXTRA_TOPIC_DETAIL_DATA, json) == null) {
                    intent.putExtra(ArticleDetails.EXTRA_TOPIC_DETAIL_DATA, "")
                }
                context.startActivity(intent)
            }
        }
    }

    class LatestDiff : DiffUtil.ItemCallback<TopicDetailResponse>() {

        /**
         * Identity is nid and title compared as strings, so a null value compares as "null" and
         * two null nids with equal titles count as the same item.
         */
        override fun areItemsTheSame(
            oldItem: TopicDetailResponse,
            newItem: TopicDetailResponse
        ): Boolean {
            return (oldItem.nid.toString()==newItem.nid.toString() && oldItem.title.toString()==newItem.title
                .toString())
        }

        override fun areContentsTheSame(
            oldItem: TopicDetailResponse,
            newItem: TopicDetailResponse
        ): Boolean {
            // Relies on TopicDetailResponse.equals; whether any field change counts depends on how
            // that class defines equality.
            return oldItem == newItem
        }
    }
}
