/*
 * Holds an image URL and caption, parsed by Gson from JSON.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName

data class FieldArticleImage(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("caption")
    var caption: String? = null
)
