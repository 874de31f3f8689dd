/*
 * Holds one author entry decoded by Gson, mapping the tid, name and email keys to nullable
 * strings.
 */
package com.syleren.mymetro.model

import com.google.gson.annotations.SerializedName

data class FieldArticleAuthor(@SerializedName(value = "tid") var tid : String? = null,
                              @SerializedName(value = "name") var name : String? = null,
                              @SerializedName(value = "email") var email : String? = null)
