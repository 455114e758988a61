/*
 * Holds two optional AppTencentBaiduBean entries under their serialized keys. Both default to
 * null.
 */
package com.gallalor.common.bean

import com.google.gson.annotations.SerializedName

class AppTencentBaiduListBean(
        @SerializedName("qwertypoiu")
    var qwertypoiu: AppTencentBaiduBean? = null,
        @SerializedName("asdfglkjh")
    var asdfglkjh: AppTencentBaiduBean? = null
)
