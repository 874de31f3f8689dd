/*
 * Holds a tag's tid and name, filled by Gson from JSON.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName

data class FieldTag(
    @SerializedName("tid")
    var tid: String? = null,

    @SerializedName("name")
    var name: String? = null
)
