package unnamed

import com.gallalor.verify.yidun.bean.YIDunAuthBean

/**
 * One-click sign-in (Yidun/oneclick) with the quick-login token and the carrier's access code.
 */
class PhoneAuthApi : HttpRequest() {

    fun verifyPhone(token: String, accessToken: String, callback: ApiCallbacks.PhoneAuthCallback<YIDunAuthBean.Result>) {
        val data = form("token" to token, "accessToken" to accessToken)
        send(api(AccountBindingApi::class.java).oneClickAuth(header, data), callback)
    }
}
