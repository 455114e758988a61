/*
 * Response with code, msg and a nested result carrying msg and yid.
 */
package com.gallalor.verify.yidun.bean

data class YIDunAuthBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var msg: String? = "",
        var yid: String? = ""
    )
}
