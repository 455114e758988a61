package unnamed

import android.content.Context
import com.gallalor.common.app.App
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng start-up: pre-init is allowed before consent, init only after it (App.initMainProcess).
 * The app key is read by the SDK from the manifest.
 */
object UmengSdk {

    @JvmStatic
    fun setAgreed(agreed: Boolean) {
        // This must be called with the user's answer before init.
        UMConfigure.submitPolicyGrantResult(App.instance, agreed)
    }

    @JvmStatic
    fun preInit(context: Context) {
        UMConfigure.preInit(context, null, App.instance.getUmengChannel())
    }

    @JvmStatic
    fun init(context: Context) {
        UMConfigure.init(context, null, App.instance.getUmengChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
