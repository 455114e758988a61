package com.gallalor.feed.bean

/**
 * The page's getVerificationCode and phoneLogin requests.
 */
class VerificationCodeBean {
    /**
     * Both default to null and must be checked before use.
     */
    var phoneNumber: String? = null
    var code: String? = null
}
