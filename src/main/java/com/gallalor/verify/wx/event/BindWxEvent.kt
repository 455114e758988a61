/*
 * Bundles a wxCode, a transaction id, an error code and an error message into one mutable event
 * object.
 */
package com.gallalor.verify.wx.event

class BindWxEvent(var wxCode: String, var transactionId: String, var errorCode: Int, var errorMsg: String)
