/*
 * Holds an integer code and an extra string, set at construction and read-only outside the class.
 */
package com.gallalor.pay.wx.event

class WxPayEvent constructor(code: Int, extData: String) {
    var code = 0
        private set
    var extData: String = ""
        private set

    init {
        this.code = code
        this.extData = extData
    }


}
