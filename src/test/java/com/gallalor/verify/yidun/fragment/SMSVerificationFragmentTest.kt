/*
 * Runs the phone-binding screen against the stub server: input checks, sending a code with its
 * countdown, a wrong code, and then the code the server issues for the number. The fragment is
 * launched into its host activity from a bare activity, and AppRun starts the activity that the
 * launch asks for.
 */
package com.gallalor.verify.yidun.fragment

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.gallalor.mvvm.ui.BaseReplaceFragmentActivity
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import com.gallalor.verify.R
import com.gallalor.verify.VerifyUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SMSVerificationFragmentTest {

    private fun toast() = AppRun.texts(ShadowToast.getLatestToast()?.view)

    @Test
    fun checksInputSendsCodeWithCountdownAndBindsThePhone() {
        BaseReplaceFragmentActivity.launch(SMSVerificationFragment(), Robolectric.buildActivity(Activity::class.java).setup().get())
        val screen = AppRun.next()
        val root = screen.window.decorView
        val phone = screen.findViewById<EditText>(R.id.phone_edit)
        val send = screen.findViewById<TextView>(R.id.send_code_button)
        val code = screen.findViewById<EditText>(R.id.code_edit)

        // Seven digits are rejected on send, and binding without a code is refused as incomplete.
        phone.setText("1380000")
        send.performClick()
        assertEquals(listOf("请输入正确的手机号"), toast())
        AppRun.find(root, "绑定").performClick()
        assertEquals(listOf("请填写完整信息"), toast())

        phone.setText("13800000022")
        send.performClick()
        // Sending disables the button and starts the countdown text. After 60 s of looper time,
        // the button is enabled again with its first text back.
        TestServer.awaitMain { !send.isEnabled }
        assertEquals("60s后重新获取", send.text.toString())
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(send.isEnabled && send.text.toString() == "获取验证码")

        // A code the server rejects keeps the screen open.
        code.setText("000000")
        AppRun.find(root, "绑定").performClick()
        TestServer.awaitMain { toast() == listOf("验证码错误") }
        assertFalse(screen.isFinishing)

        // The SMS the phone receives: the code the server sends for this number.
        var sms = ""
        // Asks the server for a code for the same number, as the SMS would bring it, and takes the
        // second part of the reply.
        VerifyUtils.sendVerifyCode(phone.text.toString()) { sms = it.second }
        TestServer.awaitMain { sms.isNotEmpty() }
        code.setText(sms)
        AppRun.find(root, "绑定").performClick()
        // The right code binds the phone and closes the screen.
        TestServer.awaitMain { screen.isFinishing }
        assertEquals(listOf("绑定手机号成功"), toast())
    }
}
