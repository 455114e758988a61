package com.gallalor.feed.bean

/**
 * The answer a bridge handler sends back to the page, as JSON with these field names.
 */
class ResultBean(var success: Boolean, var msg: String, var code: Int = 0) {
    /**
     * Not a constructor parameter, so it stays null unless assigned afterwards.
     */
    var yid: String? = null
}
