package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an
 * instance can start with all fields null or false. The string given to SerializedName differs from the
 * property name only on bodyInline ("body_with_inline"), so renaming any other property leaves its
 * annotation string unchanged. isBookmarked and downloaded_image carry no SerializedName annotation. All
 * properties are constructor vars, so equals, hashCode and copy include them, isBookmarked and
 * downloaded_image too. Changing either one alters equality and the hash, which matters once an
 * instance sits in a hash set or map.
 */
data class TopicDetailResponse(@field:SerializedName("nid")
                          var nid: String? = null,
                     @field:SerializedName("title")
                          var title: String? = null,
                     @field:SerializedName("created")
                          var created: String? = null,
                     @field:SerializedName("changed")
                          var changed: String? = null,
                     @field:SerializedName("url")
                          var url:String? = null,
                     @field:SerializedName("field_article_author")
                          var field_article_author: FieldArticleAuthor? = null,
                     @field:SerializedName("field_article_topic")
                          var field_article_topic: FieldArticleTopic? = null,
                     @field:SerializedName("field_tags")
                          var field_tags: ArrayList<FieldTag>? = null,
                     @field:SerializedName("field_article_images")
                          var field_article_images:ArrayList<FieldArticleImage>? = null,
                     @field:SerializedName("field_article_videos")
                          var field_article_videos: ArrayList<FieldArticleVideo>? = null,
                     @field:SerializedName("field_image_first_sb_featured")
                          var field_image_first_sb_featured: String? = null,
                          @field:SerializedName("field_image_second_sb_featured")
                          var field_image_second_sb_featured: String? = null,
                          @field:SerializedName("field_image_listing_featured")
                          var field_image_listing_featured: String? = null,
                          @field:SerializedName("field_image_listing_th")
                          var field_image_listing_th: String? = null,
                          @field:SerializedName("field_image_three_wide_col")
                          var field_image_three_wide_col: String? = null,
                          @field:SerializedName("field_image_two_wide_col")
                          var field_image_two_wide_col: String? = null,
                          @field:SerializedName("field_image_mobile_th")
                          var field_image_mobile_th: String? = null,
                          @field:SerializedName("field_article_lead")
                          var field_article_lead: String? = null,
                          @field:SerializedName("body")
                          var body: String? = null,
                          @field:SerializedName("body_with_inline")
                          var bodyInline: String? = null,
                          var isBookmarked: Boolean = false,
                          var downloaded_image:String?=null) {
}
