/*
 * One shared instance passes each event id, optionally with a label, straight to
 * MobclickAgent.onEvent with the caller's context, and keeps no state of its own.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Counts the app's events (count_splash, count_xieyi, count_app_config, ...) with Umeng.
 */
class Analytics private constructor() {

    fun logEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    fun logEvent(context: Context, eventId: String, label: String) {
        MobclickAgent.onEvent(context, eventId, label)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
