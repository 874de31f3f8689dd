/*
 * Shows image search results in a RecyclerView that is built up page by page. addData appends to a
 * private backing list and submits a copy of it to ListAdapter, and invalidated empties both. Each
 * row shows the image, its caption and its formatted creation date. A tap serializes the tapped
 * ImageResponse to JSON and passes it, with the row's position, to PhotoHMSliderActivity, and it
 * hands the whole current list to SecureDataUtils before starting that activity.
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

import com.bumptech.glide.Glide
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.PhotoHMSliderActivity
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.ImageResponse
import com.syleren.mymetro.utils.SecureDataUtils
import com.syleren.mymetro.utils.Utils

import com.google.gson.Gson

class MediaPhotoAdapter :
    ListAdapter<ImageResponse, BaseViewHolder<in ImageResponse>>(
        ImgDiffUtil()
    ) {
    /**
     * Holds every page added since the last invalidated; currentList only ever receives copies of
     * it.
     */
    private val data = mutableListOf<ImageResponse>()

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ImageResponse> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.search_photo_item, parent, false)
        return PhotoViewHolder(view, currentList)
    }

    /**
     * The holder's list is refreshed on each bind so a later click hands SecureDataUtils the list
     * now shown.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<in ImageResponse>, position: Int) {
        val item = getItem(position)
        if (holder is PhotoViewHolder) {
            holder.currentList = currentList
            holder.bind(item)
        }
    }

    fun addData(newList: List<ImageResponse>) {
        data.addAll(newList)
        // A new list instance is needed, otherwise the differ ignores the update
        submitList(data.toList())
    }


    class PhotoViewHolder(val view: View, var currentList: MutableList<ImageResponse>) :
        BaseViewHolder<ImageResponse>(view) {

        var img: ImageView = view.findViewById(R.id.img)
        var section: TextView = view.findViewById(R.id.section)
        var title: TextView = view.findViewById(R.id.title)
        var duration: TextView = view.findViewById(R.id.duration)

        override fun bind(item: ImageResponse) {
            val context = view.context
            // section is always hidden, since this layout's section field has no use for photos.
            section.setVisibility(View.GONE)
            Glide.with(context).load(item?.field_image).into(img)
            title.setText(item.field_image_caption)

            val createdDate = item?.created
            // A null or empty created value shows a blank date instead of calling homeDateFormat.
            val duration = if(createdDate==null || createdDate.isEmpty()) "" else Utils.homeDateFormat(createdDate)
            this.duration.text = duration
            itemView.setOnClickListener { bindOnClick(item, context, this, it) }
        }


        companion object {
            /**
             * Only the tapped item travels in the intent as JSON; the full list reaches the slider
             * through SecureDataUtils under the key "ArrayList", written just before
             * startActivity.
             */
            private fun openPhotoSlider(item: ImageResponse, context: Context,holder: PhotoViewHolder,view: View) {
                val gson = Gson()
                val json = gson.toJson(item, ImageResponse::class.java)
                val intent = Intent(context, PhotoHMSliderActivity::class.java)
                intent.putExtra(PhotoHMSliderActivity.CONVERTED_DATA, json)
                // holder.position is read at click time, so it reflects the row's place in the
                // adapter when tapped.
                intent.putExtra(PhotoHMSliderActivity.DATA_INDEX, holder.position)
                SecureDataUtils.setList(context, "ArrayList", holder.currentList)
                context.startActivity(intent)
            }

            @JvmStatic
            private fun bindOnClick(
                item: ImageResponse,
                context: Context,
                holder: PhotoViewHolder,
                view: View
            ) {
                openPhotoSlider(item, context,holder, view)
            }
        }
    }

    class ImgDiffUtil : DiffUtil.ItemCallback<ImageResponse>() {
        /**
         * Rows count as the same image when both caption and image value match as strings; a null
         * field compares as "null".
         */
        override fun areItemsTheSame(oldItem: ImageResponse, newItem: ImageResponse): Boolean {
            return (oldItem.field_image_caption.toString()==newItem.field_image_caption.toString() && oldItem.field_image.toString() ==newItem.field_image
                .toString() )
        }

        override fun areContentsTheSame(oldItem: ImageResponse, newItem: ImageResponse): Boolean {
            return oldItem.equals(newItem)
        }


    }

    /**
     * data is cleared so the next addData starts from an empty list instead of appending to old
     * pages; the shown list is a copy, so the differ still sees the rows it removes.
     */
    fun invalidated() {
        data.clear()
        submitList(emptyList())
    }
}
