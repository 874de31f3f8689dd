package com.syleren.mymetro.model

import kb.b_2

/**
 * Same keyed fields as TopicResponse, but with no nested topics list, so nesting stops here.
 */
data class Topics(
    @b_2("tid")var tid:String? = null,
    @b_2("name")var name:String? = null,
    @b_2("url")var url:String? = null,
    @b_2("weight")var weight:Int?=null,
    @b_2("img_url") var img_url:String? =null,
)
