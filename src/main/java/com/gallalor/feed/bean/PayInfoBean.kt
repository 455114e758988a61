package com.gallalor.feed.bean

/**
 * The page's startPay request.
 */
class PayInfoBean {
    /**
     * Every field defaults to null, so each must be checked before use.
     */
    var id: String? = null
    var payType: String? = null
    var sceneId: String? = null
}
