/*
 * Sends the two phone-verification requests, each as a signed form through HttpRequest.send.
 */
package unnamed

import com.gallalor.verify.yidun.bean.PhoneBindBean
import com.gallalor.verify.yidun.bean.VerificationCodeModel

/**
 * The SMS code (Yidun/sendCode) and the phone bind that checks it (Users/bindPhone).
 */
class VerifyRequest : HttpRequest() {

    fun sendCode(phone: String, listener: ApiCallbacks.ResultListener<VerificationCodeModel.Result>) {
        // Only the phone goes into the form; form adds the common fields.
        send(api(AccountBindingApi::class.java).sendVerificationCode(header, form("phone" to phone)), listener)
    }

    fun checkCode(phone: String, code: String, listener: ApiCallbacks.ResultListener<PhoneBindBean>) {
        // Phone and code travel together, and the listener hears the answer once, on the main
        // thread.
        send(api(AccountBindingApi::class.java).bindPhone(header, form("phone" to phone, "code" to code)), listener)
    }
}
