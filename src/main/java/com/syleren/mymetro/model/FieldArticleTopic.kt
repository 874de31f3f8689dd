/*
 * Holds a topic's tid and name, parsed by Gson from JSON.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName

data class FieldArticleTopic(
    @SerializedName("tid")
    var tid: String? = null,

    @SerializedName("name")
    var name: String? = null
)
