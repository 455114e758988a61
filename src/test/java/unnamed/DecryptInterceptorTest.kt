/*
 * Tests DecryptInterceptor by putting it in front of a final interceptor that answers every
 * request with a fixed body, so no network is used. encrypt builds sealed data the way the test
 * expects the server to. One test checks that a sealed result comes back as plain JSON; the other
 * checks that unsealed bodies pass through unchanged.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class DecryptInterceptorTest {

    /** The server's side of the cipher (contract.md). */
    private fun encrypt(text: String, key: String, iv: String): String {
        // MD5 yields 16 bytes, so the key is AES-128 and the IV fits the 16-byte block.
        val md5 = { s: String -> MessageDigest.getInstance("MD5").digest(s.toByteArray()) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(md5(key), "AES"), IvParameterSpec(md5(iv)))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    @Test
    fun resultSealedUnderSlotTwoIsDecryptedWithThatSlotsKey() {
        val slots = arrayOf(RequestParams().apply { setPublicKey("key one") }, RequestParams().apply { setPublicKey("key two") }, null)
        // The server_token value doubles as the IV string; poiuhjkl "2" must select the second
        // slot (index 1), the one keyed "key two".
        val sealed = JSONObject().put("data", encrypt("{\"yzm\":\"验证码123456\"}", "key two", "t0k3n"))
            .put("server_token", "t0k3n").put("poiuhjkl", "2")
        // result carries the sealed object as a JSON string, not a nested object.
        val answer = JSONObject().put("code", 200).put("msg", "ok").put("result", sealed.toString()).toString()

        // After decryption, result must be readable as a JSON object.
        assertEquals("验证码123456", JSONObject(fetch(slots, answer)).getJSONObject("result").getString("yzm"))
    }

    /** The body the caller reads when the server answers [answer] through the interceptor. */
    private fun fetch(slots: Array<RequestParams?>, answer: String): String {
        // Interceptors run in the order added, so DecryptInterceptor sees the canned response
        // produced below it.
        val client = OkHttpClient.Builder().addInterceptor(DecryptInterceptor(slots)).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), answer)).build()
        }.build()
        return client.newCall(Request.Builder().url("http://127.0.0.1/x").build()).execute().body()!!.string()
    }

    @Test
    fun answerThatIsNotSealedReachesTheCallerAsSent() {
        val slots = arrayOf<RequestParams?>(RequestParams().apply { setPublicKey("key one") }, null, null)
        // Covers a plain-string result and a top-level array that is not an object.
        for (answer in listOf("{\"code\":200,\"msg\":\"ok\",\"result\":\"已提交\"}", "[1,2]")) {
            assertEquals(answer, fetch(slots, answer))
        }
    }
}
