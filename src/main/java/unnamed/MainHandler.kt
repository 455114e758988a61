package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object MainHandler {

    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        // A delay of 0 still posts the block to the queue; it never runs at once on the calling
        // thread.
        handler.postDelayed(block, delayMillis)
    }
}
