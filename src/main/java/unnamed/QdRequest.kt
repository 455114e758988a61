/*
 * Fetches the app configuration with a form that carries only the common signed fields.
 */
package unnamed

import com.gallalor.common.bean.AppConfigBean

/**
 * The app config (Index/appConfig).
 */
class QdRequest : HttpRequest() {

    interface Callback<T> : ApiCallbacks.ResultListener<T>

    fun request(callback: Callback<AppConfigBean>) {
        send(api(AppApi::class.java).getAppConfig(header, form()), callback)
    }
}
