package com.syleren.mymetro.model

import kb.b_2
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an
 * instance can start with all fields null or false. The string given to b_2 differs from the
 * property name only on bodyInline ("body_with_inline"), so renaming any other property leaves its
 * annotation string unchanged. isBookmarked and downloaded_image carry no b_2 annotation. All
 * properties are constructor vars, so equals, hashCode and copy include them, isBookmarked and
 * downloaded_image too. Changing either one alters equality and the hash, which matters once an
 * instance sits in a hash set or map.
 */
data class TopicDetailResponse(@field:b_2("nid")
                          var nid: String? = null,
                     @field:b_2("title")
                          var title: String? = null,
                     @field:b_2("created")
                          var created: String? = null,
                     @field:b_2("changed")
                          var changed: String? = null,
                     @field:b_2("url")
                          var url:String? = null,
                     @field:b_2("field_article_author")
                          var field_article_author: FieldArticleAuthor? = null,
                     @field:b_2("field_article_topic")
                          var field_article_topic: FieldArticleTopic? = null,
                     @field:b_2("field_tags")
                          var field_tags: ArrayList<FieldTag>? = null,
                     @field:b_2("field_article_images")
                          var field_article_images:ArrayList<FieldArticleImage>? = null,
                     @field:b_2("field_article_videos")
                          var field_article_videos: ArrayList<FieldArticleVideo>? = null,
                     @field:b_2("field_image_first_sb_featured")
                          var field_image_first_sb_featured: String? = null,
                          @field:b_2("field_image_second_sb_featured")
                          var field_image_second_sb_featured: String? = null,
                          @field:b_2("field_image_listing_featured")
                          var field_image_listing_featured: String? = null,
                          @field:b_2("field_image_listing_th")
                          var field_image_listing_th: String? = null,
                          @field:b_2("field_image_three_wide_col")
                          var field_image_three_wide_col: String? = null,
                          @field:b_2("field_image_two_wide_col")
                          var field_image_two_wide_col: String? = null,
                          @field:b_2("field_image_mobile_th")
                          var field_image_mobile_th: String? = null,
                          @field:b_2("field_article_lead")
                          var field_article_lead: String? = null,
                          @field:b_2("body")
                          var body: String? = null,
                          @field:b_2("body_with_inline")
                          var bodyInline: String? = null,
                          var isBookmarked: Boolean = false,
                          var downloaded_image:String?=null) {
}
