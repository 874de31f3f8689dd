/*
 * Holds one image response parsed by Gson: nid, title, created and changed strings, image URL and
 * caption, one topic, tag list and nested TopicDetailResponse articles.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Each field defaults to null, so keys missing from the JSON stay null.
 */
data class ImageResponse (
    @SerializedName("nid")
    var nid: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("created")
    var created: String? = null,

    @SerializedName("changed")
    var changed: String? = null,

    @SerializedName("field_image")
    var field_image: String? = null,

    @SerializedName("field_image_caption")
    var field_image_caption: String? = null,

    @SerializedName("field_article_topic")
    var field_article_topic: FieldArticleTopic? = null,

    @SerializedName("field_tags")
    var field_tags: ArrayList<FieldTag>? = null,

    @SerializedName("article")
    var article: ArrayList<TopicDetailResponse>? = null
)
