package unnamed

import android.content.Context
import android.telephony.TelephonyManager

object SimCardUtils {

    /**
     * The carrier of the SIM card in use; "" without one.
     */
    fun getSimInfo(context: Context): Any? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        // Without a ready SIM, or without a telephony service, the result is "".
        return if (manager.simState == TelephonyManager.SIM_STATE_READY) manager.simOperatorName ?: "" else ""
    }
}
