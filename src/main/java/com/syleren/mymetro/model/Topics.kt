/*
 * Holds one nested topic entry, with TopicResponse's keyed fields but without its topics list or
 * selection flag.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null and stays null when its key is absent.
 */
data class Topics(
    @SerializedName("tid")var tid:String? = null,
    @SerializedName("name")var name:String? = null,
    @SerializedName("url")var url:String? = null,
    @SerializedName("weight")var weight:Int?=null,
    @SerializedName("img_url") var img_url:String? =null,
)
