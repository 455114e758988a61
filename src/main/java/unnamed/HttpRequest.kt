package unnamed

import com.gallalor.http.HttpConfig
import com.gallalor.http.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TreeMap

/**
 * Base of the request classes: sends a form (PostDataUtil) with the HEADER header through
 * HttpConfig's Retrofit and ends the request in exactly one ApiCallbacks.ResultListener call on
 * the main thread. A failure also leaves its code in UserManager.
 */
open class HttpRequest {

    /** The pay orders' answer (PayRequest). */
    interface RequestCallback<T> : ApiCallbacks.ResultListener<T>

    protected val header: String
        get() = HttpConfig.authToken

    protected fun <S> api(service: Class<S>): S = HttpConfig.getInstance().createService(service)

    /**
     * A null value is sent as "", so the key is still signed and sent.
     */
    protected fun form(vararg fields: Pair<String, String?>): MutableMap<String, String> =
        PostDataUtil.makePostData(fields.associateTo(TreeMap()) { it.first to (it.second ?: "") })

    /**
     * Each call ends in exactly one listener call, posted to the main thread: onSuccess, or
     * onFailed through fail().
     */
    protected fun <T> send(call: Call<QdResponse<T>>, listener: ApiCallbacks.ResultListener<in T>) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                when {
                    // An HTTP error or an empty body, so serverError is false and the code is the
                    // HTTP status.
                    body == null -> fail(listener, false, response.code(), response.message())
                    // Only the body's code 200 counts as success; any other code is a server error
                    // carrying the server's message.
                    body.code == 200 -> main { listener.onSuccess(body.result, body.code, body.msg ?: "") }
                    else -> fail(listener, true, body.code, body.msg ?: "")
                }
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                // -1 marks a network failure that has no HTTP status.
                fail(listener, false, -1, t.message ?: "网络异常")
            }
        })
    }

    /** A ResultCallback as a listener: the result on success; null on failure when [nullOnFailure]. */
    protected fun <T> resultOf(callback: ResultCallback<T>, nullOnFailure: Boolean) =
        object : ApiCallbacks.ResultListener<T> {
            // The status and message are dropped; only the result reaches the callback.
            override fun onSuccess(result: T?, status: Int, msg: String?) = callback.onResult(result)

            override fun onFailed(serverError: Boolean, status: Int, msg: String?) {
                // When nullOnFailure is false, a failure never reaches the callback.
                if (nullOnFailure) callback.onResult(null)
            }
        }

    private fun fail(listener: ApiCallbacks.ResultListener<*>, serverError: Boolean, code: Int, msg: String) {
        Logger.logError("HttpRequest", "request failed: $code $msg")
        // The error code is stored before the listener runs, so the listener already sees the new
        // code in UserManager.
        main {
            UserManager.getInstance().setErrorCode(code)
            listener.onFailed(serverError, code, msg)
        }
    }

    /**
     * A zero delay still queues the block, so a listener never runs inline inside the network
     * callback.
     */
    private fun main(block: () -> Unit) = MainHandler.postDelayed(block, 0)
}
