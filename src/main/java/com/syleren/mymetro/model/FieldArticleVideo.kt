/*
 * Holds a video URL and its video_id, parsed by Gson from JSON.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName

data class FieldArticleVideo(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("video_id")
    var video_id: String? = null
)
