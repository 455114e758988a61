/*
 * Gson model of a verification-code response: code and msg at the top level, with yzm nested under
 * result.
 */
package com.gallalor.verify.yidun.bean

import com.google.gson.annotations.SerializedName

  data class VerificationCodeModel(
        @SerializedName("code") var code : Int = 0,
        @SerializedName("msg") var msg : String = "",
        @SerializedName("result") var result : Result = Result()
    ) {
        data class Result (
            @SerializedName("yzm") var yzm : String = ""
        )
    }
