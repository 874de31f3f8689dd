/*
 * Lets DiffUtil compare lists of mixed items: two items count as the same when their runtime
 * classes match, and their contents match only for TopicDetailResponse pairs with equal nid.
 */
package com.syleren.mymetro.utils

import androidx.recyclerview.widget.DiffUtil
import com.syleren.mymetro.model.TopicDetailResponse

class HomeDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition]::class == newList[newItemPosition]::class
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Any other pair, such as two items of another shared class, reports changed contents, so
        // DiffUtil dispatches a change for it.
        return if (oldItem is TopicDetailResponse && newItem is TopicDetailResponse){
            oldItem.nid.equals(newItem.nid)
        } else {
            false
        }
    }
}
