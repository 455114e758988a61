/*
 * Each method builds a form from name-value pairs and calls an endpoint of AppApi or
 * AccountBindingApi with the shared header. It then hands the call to send together with the
 * caller's callback.
 */
package unnamed

import com.gallalor.verify.wx.bean.WechatBindBean

/**
 * Version check, personal-centre data and WeChat bind. The ResultCallback requests give null when
 * they fail.
 */
class ApiRequest : HttpRequest() {

    fun checkVersion(versionCode: String, type: String, callback: ResultCallback<VersionInfo?>) {
        val data = form("versionCode" to versionCode, "type" to type)
        send(api(AppApi::class.java).checkAppUpdate(header, data), resultOf(callback, true))
    }

    fun fetchMine(callback: ResultCallback<MineInfo>) {
        send(api(AppApi::class.java).getPersonalCenterData(header, form()), resultOf(callback, true))
    }

    fun bindWechat(
        headimgurl: String?, city: String?, sex: String, nickname: String?, openid: String?,
        province: String?, unionid: String?, listener: RequestCallback.Listener<WechatBindBean>
    ) {
        val data = form(
            "headimgurl" to headimgurl, "city" to city, "sex" to sex, "nickname" to nickname,
            "openid" to openid, "province" to province, "unionid" to unionid
        )
        // The listener goes to send without resultOf wrapping it, so it receives status and
        // message on both success and failure.
        send(api(AccountBindingApi::class.java).bindWechat(header, data), listener)
    }
}
