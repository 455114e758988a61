/*
 * Performs a WeChat login binding as three chained asynchronous steps. First it exchanges an
 * authorization code for an openid and access token, then it fetches the user's profile with them,
 * and finally it hands that profile to ApiRequest.bindWechat. Each step starts the next one only
 * from its own success path, so bindWechatInfo is the single public entry and the order is fixed.
 * Network callbacks hop onto the main dispatcher through the shared MainScope before
 * resultCallback runs. Every outcome is reported as a success flag plus either a result string or
 * a fixed failure message.
 */
package com.gallalor.verify.wx.viewmodel

import android.util.Log
import com.gallalor.verify.wx.bean.WechatBean
import com.gallalor.verify.wx.bean.WechatBindBean
import com.google.gson.Gson
import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import unnamed.ApiRequest
import unnamed.RequestCallback

class WechatViewModel : BaseViewModel(){
    private val request: ApiRequest by lazy {
        ApiRequest()
    }
    companion object {
        private val TAG = javaClass.simpleName

        /**
         * WeChat's API address. A setting: the JVM system property `wechat.api.url` (runs
         * and tests on this machine point it at stubs/server), else WeChat's own.
         */
        const val API_PROPERTY = "wechat.api.url"

        private fun apiUrl() = System.getProperty(API_PROPERTY)?.removeSuffix("/") ?: "https://api.weixin.qq.com"
    }
    /**
     * Shared by all the callbacks below so that resultCallback is invoked on the main thread
     * rather than OkHttp's worker thread.
     */
    private val scope = MainScope()


    /**
     * addHeader appends rather than replaces, so these JSON headers are added to every request,
     * including the GET calls here.
     */
    private fun addCommonHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Connection", "keep-alive")
            .addHeader("Accept", "application/json")
            .build()

        return chain.proceed(request)
    }
    /**
     * A new client with the header interceptor is built for each step, so each request in the
     * chain runs on its own client.
     */
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                addCommonHeaders(chain)
            }
            .build()
    }

    /**
     * Step one of the chain. wxAppid, wxSecret and code go into the query string as they are.
     */
    fun bindWechatInfo(wxAppid: String, wxSecret: String, code: String, resultCallback: (Boolean,String) -> Unit){
        val client = createClient()
        val url = apiUrl() + "/sns/oauth2/access_token" +
                "?appid=${wxAppid}" +
                "&secret=${wxSecret}" +
                "&code=${code}" +
                "&grant_type=authorization_code"
        val localRequest = Request.Builder()
            .url(url)
            .get()
            .build()
        val call = client.newCall(localRequest)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls onFailure off the main thread, so the failure is reported from a
                // main-dispatcher coroutine.
                scope.launch(Dispatchers.Main) {
                    resultCallback(false,"获取微信授权access_token失败")
                }
            }
            override fun onResponse(call: Call, response: Response) {
                scope.launch(Dispatchers.Main) {
                    try {
                        // A null body makes the !! throw, which the catch below turns into the
                        // token-failure message.
                        val responseStr = String(
                            response.body()!!.string().toByteArray(Charset.forName("UTF-8")),
                            Charsets.UTF_8
                        )
                        Log.d(TAG, "responseStr getWeiXinInfo")
                        val jsonObject = JSONObject(responseStr)
                        // getString throws when a key is missing, so a reply without openid or
                        // access_token is reported through the catch with the same token-failure
                        // message.
                        val openid = jsonObject.getString("openid")
                        val accessToken = jsonObject.getString("access_token")
                        // Only enqueues the profile request, so the main thread is not blocked.
                        getThirdPartBindInfo(openid,accessToken,resultCallback)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        resultCallback(false,"获取微信授权access_token失败")
                    }
                }
            }
        })
    }

    /**
     * Step two. Its failures use the user-info message instead of the token one.
     */
    private fun getThirdPartBindInfo(openId: String, accessToken: String, resultCallback: (Boolean,String) -> Unit){
        val client = createClient()
        val url = apiUrl() + "/sns/userinfo" +
                "?lang=zh_CN" +
                "&access_token=${accessToken}" +
                "&openid=${openId}"
        val localRequest = Request.Builder()
            .url(url)
            .get()
            .build()
        val call = client.newCall(localRequest)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                scope.launch(Dispatchers.Main) {
                    resultCallback(false,"获取微信用户信息失败")
                }
            }
            override fun onResponse(call: Call, response: Response) {
                scope.launch(Dispatchers.Main) {
                    try {
                        val responseStr = String(
                            response.body()!!.string().toByteArray(Charset.forName("UTF-8")),
                            Charsets.UTF_8
                        )
                        Log.d(TAG, "responseStr getThirdPartBindInfo =$responseStr")
                        // Gson can return null, for example for an empty body. The null-safe check
                        // below handles that case as well as a missing openid.
                        val wechatBean = Gson().fromJson(responseStr, WechatBean::class.java)
                        // An error answer (e.g. an expired token) carries no openid.
                        if (wechatBean?.openid == null) {
                            resultCallback(false,"获取微信用户信息失败")
                            return@launch
                        }
                        bindWechatToApp(wechatBean,resultCallback)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        resultCallback(false,"获取微信用户信息失败")
                    }
                }
            }
        })
    }

    private fun bindWechatToApp(wechatBean: WechatBean,resultCallback: (Boolean,String) -> Unit){
        // Only sex == 2 maps to "女". Every other value, such as 0 or 1, maps to "男".
        request.bindWechat(
            wechatBean.headimgurl,
            wechatBean.city,
            if(wechatBean.sex != 2) "男" else "女",
            wechatBean.nickname,
            wechatBean.openid,
            wechatBean.province,
            wechatBean.unionid,
            object : RequestCallback.Listener<WechatBindBean>(){
                override fun onSuccess(data: WechatBindBean?, code: Int, msg: String?) {
                    scope.launch(Dispatchers.Main){
                        // On success the caller receives yid, or "" when the server returned no
                        // data.
                        resultCallback(true,data?.yid?: "")
                    }
                }
                override fun onFailed(serverError: Boolean, code: Int, msg: String?) {
                    scope.launch(Dispatchers.Main){
                        // Forwards the server's message, or "" when it is null.
                        resultCallback(false,msg?:"")
                    }
                }
            }
        )
    }
}
