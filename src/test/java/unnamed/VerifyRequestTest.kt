package unnamed

import com.gallalor.common.app.App
import com.gallalor.testing.TestServer
import com.gallalor.verify.yidun.bean.PhoneBindBean
import com.gallalor.verify.yidun.bean.VerificationCodeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VerifyRequestTest {

    /** Keeps how a request ended: (success, code, result or message). */
    private class Ended<T> : ApiCallbacks.ResultListener<T> {
        var outcome: Triple<Boolean, Int, Any?>? = null

        override fun onSuccess(result: T?, status: Int, msg: String?) {
            outcome = Triple(true, status, result)
        }

        override fun onFailed(serverError: Boolean, status: Int, msg: String?) {
            outcome = Triple(false, status, msg)
        }
    }

    private fun <T> await(ended: Ended<T>): Triple<Boolean, Int, Any?> {
        TestServer.awaitMain { ended.outcome != null }
        return ended.outcome!!
    }

    @Test
    fun smsCodeSentThenCheckedBindsThePhoneWhileAWrongCodeFails() {
        val phone = "13800000001"
        val sent = Ended<VerificationCodeModel.Result>()
        VerifyRequest().sendCode(phone, sent)
        val code = (await(sent).third as VerificationCodeModel.Result).yzm
        assertEquals(6, code.length)

        val wrong = Ended<PhoneBindBean>()
        VerifyRequest().checkCode(phone, if (code == "123456") "654321" else "123456", wrong)
        assertEquals(Triple(false, 10002, "验证码错误"), await(wrong))

        val right = Ended<PhoneBindBean>()
        VerifyRequest().checkCode(phone, code, right)
        val bound = await(right)
        assertTrue(bound.first)
        assertFalse((bound.third as PhoneBindBean).yid.isNullOrEmpty())
    }
}
