/*
 * Base holder: each subclass shows one item of type T through bind.
 */
package com.syleren.mymetro.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
