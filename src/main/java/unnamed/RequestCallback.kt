package unnamed

object RequestCallback {
    /** The WeChat bind's answer (ApiRequest.bindWechat). */
    abstract class Listener<T> : ApiCallbacks.ResultListener<T>
}
