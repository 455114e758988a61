package com.gallalor.common.event

//关闭 webActivity 通知
data class CloseWebPageEvent(
    //名称
    var pageName: String? = ""
)
