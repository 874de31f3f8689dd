package com.syleren.mymetro.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syleren.mymetro.R
import com.syleren.mymetro.holders.BaseViewHolder
import com.syleren.mymetro.model.ImageResponse
import com.ortiz.touchview.TouchImageView

/**
 * One page of the photo slider. It shows a zoomable image with its caption.
 */
class SlideHMHolder(val view: View) : BaseViewHolder<ImageResponse?>(view) {
    val img: TouchImageView
    private val captionText: TextView

    // One target for the holder, so that each load replaces (and cancels) the one before it, and a
    // cleared load leaves the placeholder instead of its drawable.
    private val target = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            img.setImageDrawable(resource)
        }
        override fun onLoadCleared(placeholder: Drawable?) {
            img.setImageDrawable(placeholder)
        }
    }

    init {
        // The fields are bound by hand with findViewById below, so the ButterKnife call does not
        // set them.
        ButterKnife.bind(this, view)

        img = view.findViewById(R.id.imgContent)
        captionText = view.findViewById(R.id.captionContent)
    }

    /**
     * A null data leaves path and caption null.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(data: ImageResponse?) {
        val context: Context = view.context
        val path = data?.field_image

        val requestBuilder = Glide.with(context)
                .load(path)

        // The drawable is set by hand through the holder's CustomTarget.
        requestBuilder.into(target)

        // keeps the parent from intercepting touches while the image is zoomed or scrolled
        img.setOnTouchListener { _: View, event: MotionEvent ->
            var status = true
            // When two or more fingers are down, or the page can still scroll, the parent is told
            // not to take the gesture while it lasts. False is then returned so TouchImageView
            // still handles the event.
            if ((event.pointerCount >= 2 || view.canScrollHorizontally(1) || view.canScrollVertically(1))) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        img.parent.requestDisallowInterceptTouchEvent(true)
                        status = false
                    }
                    MotionEvent.ACTION_UP -> {
                        img.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return@setOnTouchListener status
        }

        captionText.text = data?.field_image_caption
    }

}
