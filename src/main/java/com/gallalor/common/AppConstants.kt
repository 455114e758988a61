package com.gallalor.common

/**
 * Keys and ids the app runs with. The WeChat id and secret and the one-click login business id
 * come from the server's config (AppConfigModel) and are read by sign-in (VerifyUtils).
 */
object AppConstants {
    /** Digest that signs requests. */
    const val ALGORITHM = "MD5"

    /** The channel App.isSpecialChannel tells apart. */
    const val SPECIAL_CHANNEL = "special"

    /**
     * All three stay null until the server config has been read, so readers must handle null.
     */
    @JvmField
    var wechatAppId: String? = null

    @JvmField
    var wechatAppSecret: String? = null

    @JvmField
    var yidunBusinessId: String? = null
}
