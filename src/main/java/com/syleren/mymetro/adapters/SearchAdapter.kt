/*
 * Shows mixed search results (articles, videos and photos) in one RecyclerView list, choosing a
 * row layout and holder by the item's class and opening a matching activity when a row is tapped.
 * The adapter keeps a growing backing list in data and passes copies of it to an AsyncListDiffer.
 * The differ's currentList is the list that getItemCount, getItemViewType and onBindViewHolder
 * read. SearchDiffUtil decides which rows are the same item and which have changed. Each holder
 * binds its views with ButterKnife when it is built, then bind fills them and sets a click
 * listener that sends the item to the next screen as Gson JSON.
 */
package com.syleren.mymetro.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.ArticleDetails
import com.syleren.mymetro.activity.PhotoHMSliderActivity
import com.syleren.mymetro.activity.VideoPlayerActivity
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.ImageResponse
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.model.VideoResponse
import com.syleren.mymetro.utils.Utils

class SearchAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Holds the list actually shown. Diffs run in the background and report to this adapter
     * through AdapterListUpdateCallback, so currentList can differ from data until a diff is
     * applied.
     */
    private val differ: AsyncListDiffer<Any>
    /**
     * Collects every item passed in since the last clear. It is never shown directly, only copied
     * into the differ.
     */
    private val data: MutableList<Any>
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    private fun getItem(position: Int): Any {
        return differ.currentList[position]
    }

    /**
     * Any item that is neither an article nor a video gets PHOTO_ITEM, so onCreateViewHolder
     * builds an ImageHolder for it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is TopicDetailResponse) {
            ARTICLE_ITEM
        } else if (item is VideoResponse) {
            VIDEO_ITEM
        } else if (item is ImageResponse) {
            PHOTO_ITEM
        } else {
            PHOTO_ITEM
        }
    }

    /**
     * Appends to what is already there. For example, 10 rows plus 5 new items submits a list of
     * 15, which lets the differ match the first 10 against the old rows.
     */
    fun addData(newList: List<Any>) {
        data.addAll(newList)
        // submit a copy so that later changes to data are seen as a new list
        differ.submitList(ArrayList(data), null)
    }

    fun invalidated() {
        data.clear()
        differ.submitList(emptyList(), null)
    }

    /**
     * Replaces the results. When rows exist, an empty list is submitted first, so the old rows are
     * removed and the new list is inserted rather than diffed against them. On a first call it
     * behaves like addData.
     */
    fun updateData(newList: List<Any>) {
        if (data.size > 0) {
            data.clear()
            differ.submitList(emptyList(), null)
        }

        data.addAll(newList)
        differ.submitList(ArrayList(data), null)
    }

    /**
     * The holder class follows from getItemViewType at the same position, so each cast matches the
     * holder built in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = getItem(position)
        if (holder is ArticleHolder) {
            holder.bind(item as TopicDetailResponse)
        } else if (holder is VideoHolder) {
            holder.bind(item as VideoResponse)
        } else if (holder is ImageHolder) {
            holder.bind(item as ImageResponse)
        }
    }

    /**
     * Any viewType other than ARTICLE_ITEM or VIDEO_ITEM falls through to the photo layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val context: Context = parent.context
        val v: View
        return if (viewType == ARTICLE_ITEM) {
            v = LayoutInflater.from(context).inflate(R.layout.search_article_item_layout, parent, false)
            ArticleHolder(v)
        } else if (viewType == VIDEO_ITEM) {
            v = LayoutInflater.from(context).inflate(R.layout.video_body_item, parent, false)
            VideoHolder(v)
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.search_photo_item, parent, false)
            ImageHolder(v)
        }
    }

    class ArticleHolder(val view: View) : BaseViewHolder<TopicDetailResponse>(view) {
        @BindView(R.id.img)
        lateinit var img: ImageView

        @BindView(R.id.section)
        lateinit var section: TextView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        init {
            ButterKnife.bind(this, view)
        }

        override fun bind(item: TopicDetailResponse) {
            val context = view.context
            Glide.with(view.context).load(item.field_image_listing_featured).into(img)
            title.text = item.title
            // A null topic leaves the section label empty.
            section.text = item.field_article_topic?.name

            val date = item.created
            // A null or empty created date leaves the duration label empty instead of calling
            // Utils.homeDateFormat.
            var toUse = ""
            if (date != null) {
                if (!date.isEmpty()) {
                    toUse = Utils.homeDateFormat(date)
                }
            }
            duration.text = toUse

            // The single item is wrapped in a list and serialized as a JSON array, so
            // ArticleDetails receives it in list form.
            val list = ArrayList<TopicDetailResponse?>()
            list.add(item)
            val type = object : TypeToken<List<TopicDetailResponse?>?>() {}.type
            val json: String? = Gson().toJson(list, type)
            // The listener is replaced on every bind, so a recycled row always opens the item it
            // currently shows.
            view.setOnClickListener { openArticleDetails(context, item, json, it) }
        }

        companion object {
            /**
             * The view parameter is not read. Only the nid and the JSON list go into the Intent.
             */
            fun openArticleDetails(context: Context, data: TopicDetailResponse, dataList: String?, view: View?) {
                val intent = Intent(context, ArticleDetails::class.java)
                intent.putExtra(ArticleDetails.EXTRA_ARTICLE_NID, data.nid)
                intent.putExtra(ArticleDetails.EXTRA_TOPIC_DETAIL_DATA, dataList)
                context.startActivity(intent)
            }
        }
    }

    class VideoHolder(val view: View) : BaseViewHolder<VideoResponse>(view) {
        @BindView(R.id.section)
        lateinit var section: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.img)
        lateinit var img: ImageView

        init {
            ButterKnife.bind(this, view)
        }

        override fun bind(item: VideoResponse) {
            val context = view.context
            val toUse: String
            // Videos hide the section label.
            section.visibility = View.GONE
            title.text = item.title
            val date = item.created
            toUse = if (date != null) {
                if (date.isEmpty()) "" else Utils.homeDateFormat(date)
            } else ""
            duration.text = toUse
            // The thumbnail URL is built by placing field_video_id inside a fixed image path.
            val path = "https://img.youtube.com/vi/" + item.field_video_id + "/0.jpg"
            Glide.with(view.context).load(path).into(img)

            // The whole VideoResponse is sent as JSON under EXTRA_VIDEO_DATA.
            val json = Gson().toJson(item, VideoResponse::class.java)
            view.setOnClickListener { openVideoPlayer(context, json, it) }
        }

        companion object {
            private fun openVideoPlayer(context: Context, extraData: String, view: View?) {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_DATA, extraData)
                context.startActivity(intent)
            }
        }
    }

    class ImageHolder(val view: View) : BaseViewHolder<ImageResponse>(view) {
        @BindView(R.id.section)
        lateinit var section: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.img)
        lateinit var img: ImageView

        init {
            ButterKnife.bind(this, view)
        }

        override fun bind(item: ImageResponse) {
            val context = view.context
            // Photos hide the section label and show the caption as the title.
            section.visibility = View.GONE
            Glide.with(view.context).load(item.field_image).into(img)
            title.text = item.field_image_caption
            val date = item.created
            val toUse = if (date != null) {
                if (date.isEmpty()) "" else Utils.homeDateFormat(date)
            } else ""

            duration.text = toUse

            view.setOnClickListener { openPhotoDetail(context, item, it) }
        }

        companion object {
            /**
             * Unlike the article and video rows, which build their JSON during bind, this row
             * serializes its item only when tapped.
             */
            fun openPhotoDetail(context: Context, data: ImageResponse, view: View?) {
                val dataToPass = Gson().toJson(data, ImageResponse::class.java)
                val intent = Intent(context, PhotoHMSliderActivity::class.java)
                intent.putExtra(PhotoHMSliderActivity.CONVERTED_DATA, dataToPass)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Identity is decided from text fields rather than ids: articles by title, videos by title and
     * video id, images by caption and image URL. Items of different classes never count as the
     * same. String.valueOf turns null into the text "null", so two null titles compare equal.
     */
    class SearchDiffUtil : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            var status = false
            if (oldItem is TopicDetailResponse && newItem is TopicDetailResponse) {
                status = java.lang.String.valueOf(oldItem.title) == java.lang.String.valueOf(newItem.title)
            } else if (oldItem is VideoResponse && newItem is VideoResponse) {
                status = java.lang.String.valueOf(oldItem.title) == java.lang.String.valueOf(newItem.title) && java.lang.String.valueOf(oldItem.field_video_id) == java.lang.String.valueOf(newItem.field_video_id)
            } else if (oldItem is ImageResponse && newItem is ImageResponse) {
                status = java.lang.String.valueOf(oldItem.field_image_caption) == java.lang.String.valueOf(newItem.field_image_caption) && oldItem.field_image == newItem.field_image
            }
            return status
        }

        /**
         * Uses each model's own equals, so a matched row is rebound only when equals reports a
         * difference.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is TopicDetailResponse && newItem is TopicDetailResponse) {
                oldItem == newItem
            } else if (oldItem is VideoResponse && newItem is VideoResponse) {
                oldItem == newItem
            } else if (oldItem is ImageResponse && newItem is ImageResponse) {
                oldItem == newItem
            } else {
                false
            }
        }
    }

    /**
     * These codes only need to be distinct so that getItemViewType and onCreateViewHolder agree on
     * each row.
     */
    companion object {
        var ARTICLE_ITEM: Int = 911
        var VIDEO_ITEM: Int = 912
        var PHOTO_ITEM: Int = 913
    }

    init {
        // The differ must exist before any submitList call, and it pushes its updates back to this
        // adapter.
        differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(SearchDiffUtil()).build())

        data = ArrayList()
    }
}
