package com.syleren.mymetro.model

import java.util.ArrayList

import kb.b_2

/**
 * Fields tagged with b_2 keys map to incoming data; isGenreSelected has no key and stays false
 * until set locally.
 */
data class TopicResponse(
    @b_2("tid")var tid:String? = null,
    @b_2("name")var name:String? = null,
    @b_2("url")var url:String? = null,
    @b_2("weight")var weight:Int?=null,
    @b_2("img_url") var img_url:String? =null,
    @b_2("topics") var topics:ArrayList<Topics>? =null,
    var isGenreSelected: Boolean = false
)
