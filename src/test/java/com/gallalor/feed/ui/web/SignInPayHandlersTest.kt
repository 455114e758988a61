/*
 * Opens the web home and calls its sign-in and pay bridge handlers as the page does, through
 * handleMessageFromPage, then reads each reply out of the script the native side evaluates.
 * openWebHome prepares the config for the web home and points WechatViewModel.API_PROPERTY at the
 * stub server; tearDown clears the property and restores the files. installWeChat registers a
 * package the WeChat SDK accepts as installed. answerAsWeChat plays WeChat's side: it takes the
 * intent the app started and sends a response to the app's wxapi entry activity.
 */
package com.gallalor.feed.ui.web

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.gallalor.common.bean.AppConfigBean
import com.gallalor.common.model.AppConfigModel
import com.gallalor.feed.ui.activity.FeedMainWebActivity
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import com.gallalor.verify.wx.viewmodel.WechatViewModel
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore

/** The sign-in and pay bridge handlers, called as the web home's page calls them. */
@RunWith(RobolectricTestRunner::class)
class SignInPayHandlersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var web: ExbWebView
    /**
     * Counter that makes each call id unique within a test: page_cb_1, page_cb_2 and so on.
     */
    private var calls = 0

    @Before
    fun openWebHome() {
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)
        TestServer.edit("config.json") { it.replace("\"tool_switch\": 1", "\"tool_switch\": 0") }
        System.setProperty(WechatViewModel.API_PROPERTY, TestServer.start())
        // webView returns null when the tree holds no ExbWebView, and the !! then fails the setup.
        web = webView(AppRun.reach<FeedMainWebActivity>().window.decorView)!!
    }

    @After
    fun tearDown() {
        System.clearProperty(WechatViewModel.API_PROPERTY)
        TestServer.restore()
    }

    private fun webView(v: View): ExbWebView? = v as? ExbWebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The page calls handler [name] with [data]; returns the call's id. */
    private fun ask(name: String, data: String = "{}"): String {
        val id = "page_cb_${++calls}"
        web.handleMessageFromPage(JSONObject().put("handlerName", name).put("data", data).put("callbackId", id).toString())
        return id
    }

    /** The answer to call [id], once it comes back to the page through the WebView. */
    private fun answerTo(id: String): JSONObject {
        var answer: JSONObject? = null
        TestServer.awaitMain {
            val js = shadowOf(web).lastEvaluatedJavascript ?: ""
            // Only the last evaluated script is read. A script without the native call parses as
            // {}, and the loop waits on.
            val message = JSONObject(js.substringAfter("_handleMessageFromNative(", "{}").substringBeforeLast(")"))
            // Only a message whose responseId is this call's id counts; its responseData is parsed
            // as JSON again.
            if (message.optString("responseId") == id) answer = JSONObject(message.getString("responseData"))
            answer != null
        }
        return answer!!
    }

    private fun call(name: String, data: String = "{}") = answerTo(ask(name, data))

    /**
     * Compares success and msg as one pair and uses the whole answer as the failure message.
     */
    private fun assertAnswer(success: Boolean, msg: String, answer: JSONObject) =
        assertEquals("$answer", success to msg, answer.getBoolean("success") to answer.getString("msg"))

    /** This phone gets WeChat: signed as the WeChat SDK expects, naming its pay entry as WeChat does. */
    private fun installWeChat() {
        // Reads the signature the SDK checks by reflection from its private field, so the
        // registered package carries a matching one.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply {
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity")
                }
            }
        })
    }

    /** WeChat's part: takes the request the app sent it and answers at the app's [entry] activity. */
    private fun answerAsWeChat(entry: String, answer: (Bundle) -> BaseResp) {
        var request: Intent? = null
        // The request is the next activity the app started, and it must target the com.tencent.mm
        // package.
        TestServer.awaitMain { request = shadowOf(app).nextStartedActivity; request != null }
        assertEquals("com.tencent.mm", request!!.component!!.packageName)
        // The reply bundle holds the response's fields plus a wx_token_key entry.
        val bundle = Bundle().apply {
            answer(request!!.extras!!).toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // Starts the app's wxapi activity named by entry with the reply; AppRun.next then brings
        // that activity up so it handles the reply.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.$entry"
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        AppRun.next()
    }

    @Test
    fun smsCodeIsSentToThePageAndPhoneLoginAnswersTheUserId() {
        // An empty phone number is refused.
        assertFalse(call("getVerificationCode", "{\"phoneNumber\":\"\"}").getBoolean("success"))
        val phone = "13800000011"
        val sent = call("getVerificationCode", "{\"phoneNumber\":\"$phone\"}")
        val code = sent.getString("msg")
        // The stub returns the sent code in msg, and it must be six characters long.
        assertTrue("$sent", sent.getBoolean("success") && code.length == 6)

        // Picks a six-digit code that always differs from the one sent.
        val wrong = if (code == "123456") "654321" else "123456"
        assertAnswer(false, "验证码错误", call("phoneLogin", "{\"phoneNumber\":\"$phone\",\"code\":\"$wrong\"}"))
        val login = call("phoneLogin", "{\"phoneNumber\":\"$phone\",\"code\":\"$code\"}")
        assertTrue("$login", login.getBoolean("success") && login.getString("yid").isNotEmpty())
    }

    @Test
    fun wxLoginAsksForWeChatThenSignsInWithWeChatsAnswer() {
        // Before installWeChat, the handler answers that WeChat is not installed.
        assertAnswer(false, "请安装微信APP后重试", call("wxLogin"))

        installWeChat()
        val id = ask("wxLogin")
        answerAsWeChat("WXEntryActivity") { sent ->
            val req = SendAuth.Req().apply { fromBundle(sent) }
            // The response copies state and transaction from the request the app sent.
            SendAuth.Resp().apply { errCode = 0; code = "wx-code-1"; state = req.state; transaction = req.transaction }
        }
        val answer = answerTo(id)
        assertTrue("$answer", answer.getBoolean("success") && answer.getString("yid").isNotEmpty())
    }

    @Test
    fun oneClickLoginReportsThePrefetchFailure() {
        val answer = call("oneClickLogin")
        assertAnswer(false, "预取号失败", answer)
        // Besides msg, the answer carries code -2 for the failed prefetch.
        assertEquals(-2, answer.getInt("code"))
    }

    @Test
    fun startPayAnswersUnpaidForAlipayAndWeChat() {
        // payType 2 answers with the cancel message at once, while payType 1 without WeChat
        // reports that the client is missing.
        assertAnswer(false, "支付已取消！", call("startPay", "{\"id\":\"order-1\",\"payType\":\"2\",\"sceneId\":\"1\"}"))
        assertAnswer(false, "您未安装微信客户端，请安装后再试", call("startPay", "{\"id\":\"order-2\",\"payType\":\"1\",\"sceneId\":\"1\"}"))

        installWeChat()
        val id = ask("startPay", "{\"id\":\"order-3\",\"payType\":\"1\",\"sceneId\":\"1\"}")
        answerAsWeChat("WXPayEntryActivity") { sent ->
            val req = PayReq().apply { fromBundle(sent) }
            PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = req.prepayId; extData = req.extData }
        }
        // A user-cancel errCode from WeChat reaches the page as the same cancel message that
        // payType 2 gave.
        assertAnswer(false, "支付已取消！", answerTo(id))

        // An order WeChat can't take (no merchant id) is never sent, and the page hears so.
        TestServer.edit("pay.json") { it.replace("\"1900000109\"", "\"\"") }
        // The answer is the general failure message rather than the cancel message.
        assertAnswer(false, "支付失败", call("startPay", "{\"id\":\"order-4\",\"payType\":\"1\",\"sceneId\":\"1\"}"))
    }
}
