package com.syleren.mymetro.model

import java.util.ArrayList

import kb.b_2

/**
 * isBookmarked carries no b_2 key, so it defaults to false and must be set locally; every keyed
 * field stays null when absent.
 */
data class VideoResponse(
    @b_2("nid") var nid:String? = null,
    @b_2("title") var title:String? = null,
    @b_2("created") var created:String? = null,
    @b_2("changed") var changed:String? = null,
    @b_2("field_video_id") var field_video_id:String? = null,
    @b_2("field_video_caption") var field_video_caption:String? = null,
    @b_2("field_article_topic") var field_article_topic: FieldArticleTopic? = null,
    @b_2("field_tags") var field_tags: ArrayList<FieldTag>? = null,
    var isBookmarked: Boolean = false
)
