/*
 * Holds a WeChat user profile: nullable text fields that default to null, and an integer sex that
 * defaults to 0.
 */
package com.gallalor.verify.wx.bean

// 微信返回信息
class WechatBean {
    var openid: String? = null
    var nickname: String? = null
    var sex = 0
    var city: String? = null
    var country: String? = null
    var province: String? = null
    var language: String? = null
    var headimgurl: String? = null
    var unionid: String? = null
}
