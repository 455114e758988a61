/*
 * Gson model of a response's code and msg, defaulting to zero and empty.
 */
package com.gallalor.common.model

import com.google.gson.annotations.SerializedName

data class BaseRequestModel(
    @SerializedName("code")
    var code : Int = 0,
    @SerializedName("msg")
    var msg : String = "",
)
