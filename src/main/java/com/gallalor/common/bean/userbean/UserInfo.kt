/*
 * Holds one user's account, device and activity values as mutable properties with no behavior;
 * each property starts at zero or null, so an instance can be created empty and filled in field by
 * field.
 */
package com.gallalor.common.bean.userbean

class UserInfo {
    var app_id = 0
    var phone: String? = null
    var plan: String? = null
    var openid: String? = null
    var unionid: String? = null
    var union_site: String? = null
    var uname: String? = null
    var pic: String? = null
    var channel = 0
    var reg_time: String? = null
    var device_type = 0
    /**
     * id and user_device_id are Long, unlike the other numeric fields, which are Int and so cap at
     * 2147483647.
     */
    var id: Long = 0
    var yuanbao = 0
    var last_login: String? = null
    var use_day: String? = null
    var version: String? = null
    var ltv = 0
    var ocean_active = 0
    var ip: String? = null
    var os_version: String? = null
    var is_valide = 0
    var crux_action = 0
    var kp_cpm = 0
    var inc24 = 0
    var question_num = 0
    var is_friend = 0
    var status: String? = null
    var open_num = 0
    var continued_use = 0
    var sctx_inc = 0
    var user_device_id: Long = 0
    var device_brand: String? = null
    var device_token: String? = null
    var registration_id: String? = null
    var back_type = 0
    var sign_day: String? = null
    var reg_inc = 0
    var gold = 0
    var is_zx = 0
    var sex: String? = null
    var dizhi: String? = null
}
