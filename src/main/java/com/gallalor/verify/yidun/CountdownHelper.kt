package com.gallalor.verify.yidun

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down on the send-code button once a code was sent: the button is disabled and shows the
 * seconds left, then takes back its own text and can be tapped again.
 */
class CountdownHelper(private val button: TextView, private val seconds: Int) {

    private var timer: CountDownTimer? = null
    private var text: CharSequence = ""

    fun start() {
        // Cancelling first restores the original label before it is saved. A second start
        // therefore never saves a countdown text as the label to restore.
        cancel()
        text = button.text
        button.isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // This rounds up, so the label never shows 0s while time is left. For example,
                // 59001 ms shows 60s.
                button.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
            }

            override fun onFinish() {
                restore()
            }
        }.start()
    }

    fun cancel() {
        // When no timer runs there is nothing to undo. restore clears timer, so a second cancel is
        // a no-op.
        timer?.let {
            it.cancel()
            restore()
        }
    }

    private fun restore() {
        timer = null
        button.text = text
        button.isEnabled = true
    }
}
