package com.gallalor

import android.app.Activity
import android.content.Intent
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * README's start command (not a test: surefire runs it only when named, `-Dtest=AppStartRun`): the app as
 * the phone runs it, under Robolectric, with stubs/server running (TestServer): the manifest's Application,
 * then the launcher activity and each activity it starts. Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartRun {

    @Test
    fun run() {
        println("server: " + TestServer.start())
        var activity: Activity? = AppRun.launch()
        while (activity != null) {
            val started = waitForStart()
            println("== " + activity.javaClass.simpleName)
            AppRun.screen(activity).forEach { println("   $it") }
            // The loop ends when nothing starts within the window, so a screen that stays open
            // ends the run.
            activity = started?.let(AppRun::start)
        }
    }

    /** The next activity the app starts within three seconds, or null. */
    private fun waitForStart(): Intent? {
        var intent: Intent? = null
        // 3_000_000_000 ns is 3 s; nanoTime is monotonic, so clock changes cannot shorten the
        // wait.
        val end = System.nanoTime() + 3_000_000_000
        // A failed or timed-out wait counts as no start, and intent stays null.
        runCatching {
            TestServer.awaitMain {
                intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                intent != null || System.nanoTime() > end
            }
        }
        return intent
    }
}
