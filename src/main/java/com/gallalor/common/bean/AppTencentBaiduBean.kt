/*
 * Record mapped by Gson, where each SerializedName matches its property name. The two ints default
 * to nonzero values and the four strings default to empty.
 */
package com.gallalor.common.bean

import com.google.gson.annotations.SerializedName

class AppTencentBaiduBean(
    @SerializedName("tyuighjkbnm")
    var tyuighjkbnm: Int = 0x10,
    @SerializedName("poiuytrewqasdf")
    var poiuytrewqasdf: Int = 0x09,
    @SerializedName("lkjhgfdsasdf")
    var lkjhgfdsasdf: String = "",
    @SerializedName("mnbvzxcasd")
    var mnbvzxcasd: String = "",
    @SerializedName("baidu_qweasdzxcrfv")
    var baidu_qweasdzxcrfv: String = "",
    @SerializedName("tencent_poiulkjhmnb")
    var tencent_poiulkjhmnb: String = "",
)
