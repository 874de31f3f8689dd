package com.syleren.mymetro.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Fields tagged with SerializedName keys map to incoming data; isGenreSelected has no key and stays false
 * until set locally.
 */
data class TopicResponse(
    @SerializedName("tid")var tid:String? = null,
    @SerializedName("name")var name:String? = null,
    @SerializedName("url")var url:String? = null,
    @SerializedName("weight")var weight:Int?=null,
    @SerializedName("img_url") var img_url:String? =null,
    @SerializedName("topics") var topics:ArrayList<Topics>? =null,
    var isGenreSelected: Boolean = false
)
