/*
 * Mutable holder for app-wide configuration: a nested user record, a tab list, page URLs and ids,
 * switches and status numbers. Every field has a default, so a missing value stays null, zero,
 * false or empty.
 */
package com.gallalor.common.bean

class AppConfigBean {
    var user_data: UserDataBean? = null
    var tab_list: List<TabBean>? = null
    var protocol_url: String? = null
    var wx_appsecret: String? = null
    var wx_appid: String? = null
    var app_h5_url: String? = null
    var conceal_url: String? = null
    var app_stop_url: String? = null // 停服公告页地址
    var yidun_oneclick_businessid: String? = null
    var tool_switch = 0 // 是否开启工具箱

    var app_status = 0 // 全局状态
    var isIs_show_wechat_sign_in = false
    var isIs_show_zfb_sign_in = false
    var withdrawal_method_zfb = 0

    var withdrawal_method_wx = 0
    var isNewConfig = false
    /**app 备案号 */
    var app_record_number: String = ""

    /**oss请求路径 */
    var oss_auth_url = ""
    var oss_region = ""

    /**是否检测合法*/
    var isValid:Boolean = true

    var mnbvhuiop: String? = null
    var nhtyujm: Boolean = false
    var poiuythm: String? = null
    var zxcvbgrew: String? = null

    /**
     * Holds per-user data inside the config. wxOpenId has a private setter, so code outside this
     * class can read it but can't assign it.
     */
    class UserDataBean {
        var uid: String? = null
        var uname: String? = null
        var pic: String? = null
        var gold: String? = null
        var money: String? = null
        var isNew = 0 // 是否是新用户
        var money_text: String? = null // 货币显示
        var isOld = false  // 是否是老用户
        var wxOpenId: String? = null // 微信Id
            private set
        /** 是否拥有提现权限*/
        var collapse_switch:Int = 0
        /** 提示信息*/
        var collapse_switch_msg:String = ""
    }

}
