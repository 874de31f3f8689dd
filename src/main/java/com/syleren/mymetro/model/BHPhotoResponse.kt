/*
 * Holds one article record decoded by Gson from JSON, with each property bound through
 * @SerializedName to the key of the same name. Nested topic, tag and image entries decode into
 * FieldArticleTopic and FieldArticleImage values, and most other fields are nullable strings or
 * numbers. The properties are mutable vars, so any code holding an instance can change it after
 * parsing.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson builds instances through it. A key missing from the JSON therefore keeps its default: null
 * for scalar fields and an empty list for list fields. For example, JSON carrying only nid 5
 * yields nid 5, title null and field_tags empty.
 */
data class BHPhotoResponse(
    @SerializedName(value = "nid")
    var nid: Int? = null,
    @SerializedName(value = "title")
    var title: String? = null,
    @SerializedName(value = "created")
    var created: Long? = null,
    @SerializedName(value = "changed")
    var changed: Long? = null,
    @SerializedName(value = "url")
    var url: String? = null,
    @SerializedName(value = "internal_url")
    var internal_url: String? = null,
    @SerializedName(value = "field_article_author")
    var field_article_author: String? = null,
    @SerializedName(value = "field_article_authors")
    var field_article_authors: List<String> = listOf(),
    @SerializedName(value = "field_article_topic")
    var field_article_topic: FieldArticleTopic? = null,
    @SerializedName(value = "field_tags")
    var field_tags: List<FieldArticleTopic> = listOf(),
    @SerializedName(value = "field_article_images")
    var field_article_images: List<FieldArticleImage> = listOf(),
    @SerializedName(value = "field_article_images_filtered")
    var field_article_images_filtered: List<FieldArticleImage> = listOf(),
    @SerializedName(value = "field_article_videos")
    var field_article_videos: String? = null,
    @SerializedName(value = "field_image_first_sb_featured")
    var field_image_first_sb_featured: String? = null,
    @SerializedName(value = "field_image_second_sb_featured")
    var field_image_second_sb_featured: String? = null,
    @SerializedName(value = "field_image_listing_featured")
    var field_image_listing_featured: String? = null,
    @SerializedName(value = "field_image_listing_th")
    var field_image_listing_th: String? = null,
    @SerializedName(value = "field_image_three_wide_col")
    var field_image_three_wide_col: String? = null,
    @SerializedName(value = "field_image_two_wide_col")
    var field_image_two_wide_col: String? = null,
    @SerializedName(value = "field_image_mobile_th")
    var field_image_mobile_th: String? = null,
    @SerializedName(value = "field_article_lead")
    var field_article_lead: String? = null,
    @SerializedName(value = "body")
    var body: String? = null,
    @SerializedName(value = "body_with_inline")
    var body_with_inline: String? = null
)
