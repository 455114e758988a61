package com.gallalor.app.wxapi

import com.gallalor.verify.wx.WxEntryActivity

/**
 * The activity WeChat opens with its sign-in answer: WeChat calls it by this name under the
 * app's package.
 */
class WXEntryActivity : WxEntryActivity()
