/*
 * Callback contract through which payment outcomes reach callers, tagged with the payment method
 * id.
 */
package com.gallalor.pay

interface PayCallback {
    fun onSuccess(message: String, payMethodId: Int)
    fun onFailed(errorMessage: String, payMethodId: Int)
    fun onCancel(errorMessage: String, payMethodId: Int)
}
