/*
 * Carries a single mutable yid string that defaults to empty rather than null.
 */
package com.gallalor.verify.wx.bean

class WechatBindBean(var yid: String? = "")
