/*
 * Shows video items in which the first row uses a header layout with only title and date, and
 * every later row a body layout that also loads a YouTube thumbnail and reports clicks. Items
 * accumulate in the private data list, and each change hands ListAdapter a copy of it, so the
 * shown order follows data. Holders read videoListener when they are created, so a listener set
 * later reaches only holders made afterwards.
 */
package com.syleren.mymetro.adapters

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
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.VideoResponse
import com.syleren.mymetro.utils.Utils

class MediaVideoAdapter : ListAdapter<VideoResponse, BaseViewHolder<in VideoResponse>>(VideoDiff()) {

    /**
     * Backing list owned by the adapter; addData, invalidated and moveItem edit it and then submit
     * a snapshot, so it is never given to ListAdapter itself.
     */
    private val data: MutableList<VideoResponse> = ArrayList()
    var videoListener : VideoLoadListener? = null

    /**
     * Appends rather than replaces: with [A, B] shown, addData([C]) submits [A, B, C].
     */
    fun addData(newList: ArrayList<VideoResponse>){
        data.addAll(newList)
        // A new list instance is needed, otherwise the differ ignores the update
        submitList(data.toList())
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Empties both the backing list and the shown list, so the next addData starts from nothing.
     */
    fun invalidated(){
        data.clear()
        submitList(emptyList())
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in VideoResponse>, position: Int) {
        when(holder){
            is HeaderItemHolder -> holder.bind(getItem(position))
            is BodyItemHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VideoResponse> {
        val context = parent.context

        val holder = when(viewType){
            HEADER_ITEM ->{
                val view = LayoutInflater.from(context).inflate(R.layout.video_header_item,parent,false)
                HeaderItemHolder(view,videoListener)
            }
            else ->{
                val view = LayoutInflater.from(context).inflate(R.layout.video_body_item,parent,false)
                BodyItemHolder(view,videoListener)
            }
        }
        return holder
    }

    /**
     * Only position 0 gets the header layout, so whichever item is first, including one moved
     * there by moveItem, shows no thumbnail and has no click handler.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER_ITEM else BODY_ITEM

    class HeaderItemHolder(val view: View, var listener: VideoLoadListener?): BaseViewHolder<VideoResponse>(view){
        @BindView(R.id.section)
        lateinit var section: TextView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        init {
            ButterKnife.bind(this,view)
        }

        override fun bind(item: VideoResponse) {

            section.visibility = View.GONE
            title.text = item.title
            // A null or empty created value gives a blank duration instead of calling the
            // formatter.
            duration.text = if(item.created.isNullOrEmpty()) "" else Utils.homeDateFormat(item.created!!)
        }
    }

    class BodyItemHolder(val view: View, var listener: VideoLoadListener?): BaseViewHolder<VideoResponse>(view){
        @BindView(R.id.section)
        lateinit var section: TextView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        @BindView(R.id.img)
        lateinit var img: ImageView

        init {
            ButterKnife.bind(this,view)
        }

        override fun bind(item: VideoResponse) {

            val context = view.context

            section.visibility = View.GONE
            title.text = item.title
            duration.text = if(item.created.isNullOrEmpty()) "" else Utils.homeDateFormat(item.created!!)

            val imageText = "https://img.youtube.com/vi/${item.field_video_id}/0.jpg"

            Glide.with(context)
                .load(imageText)
                .into(img)

           // The handler is replaced on every bind, so a recycled row plays the item it was last
           // bound to.
           view.setOnClickListener {
               listener?.ClickToPlayVideo(item)
           }
        }
    }

    interface VideoLoadListener {
        fun ClickToPlayVideo(video: VideoResponse)
    }

    /**
     * Treats two items as the same, and as unchanged, when their field_video_id strings match, so
     * a changed title under the same id is not rebound; two null ids both give "null" and match.
     */
    class VideoDiff : DiffUtil.ItemCallback<VideoResponse>(){
        override fun areItemsTheSame(oldItem: VideoResponse, newItem: VideoResponse): Boolean {
           return oldItem.field_video_id.toString() == newItem.field_video_id.toString()
        }

        override fun areContentsTheSame(oldItem: VideoResponse, newItem: VideoResponse): Boolean {
            return oldItem.field_video_id.toString() == newItem.field_video_id.toString()
        }
    }

    /**
     * Moves an item already in data to the front, e.g. C in [A, B, C] gives [C, A, B], and C takes
     * the header layout; indexOf uses equals, and a missing item gives -1, which makes removeAt
     * throw.
     */
    fun moveItem(item: VideoResponse) {
        val index = data.indexOf(item)
        data.removeAt(index)
        data.add(0, item)
        // Clearing first forces the adapter to rebind the reordered list; a copy is shown, so later
        // changes to data are diffed against it
        submitList(null)
        submitList(data.toList())
    }

    companion object{
        private const val HEADER_ITEM = 0
        private const val BODY_ITEM = 1
    }
}
