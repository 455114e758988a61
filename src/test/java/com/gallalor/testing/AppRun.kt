package com.gallalor.testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Plays the phone's part: starts the launcher activity with the launcher's intent, then each activity
 * the app starts, as the system would (the main looper runs while requests reach the server).
 */
object AppRun {

    /** Starts the launcher activity of the manifest. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Creates, starts and resumes the activity [intent] names. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() creates, starts, resumes and makes the activity visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits for the next activity the app starts, and starts it. */
    fun next(): Activity = start(nextIntent())

    /** Like [next], then the system re-creates it, as after a rotation: the new activity. */
    @Suppress("UNCHECKED_CAST")
    fun nextRecreated(): Activity {
        val intent = nextIntent()
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().recreate().get()
    }

    private fun nextIntent(): Intent {
        var intent: Intent? = null
        TestServer.awaitMain {
            // Each call takes one intent off the queue. An intent read here is not seen again.
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** Follows started activities until one of type [T] runs. */
    inline fun <reified T : Activity> reach(): T {
        // Always starts over from the launcher, even within one test. Activities passed on the way
        // are left running.
        var activity = launch()
        while (activity !is T) activity = next()
        return activity
    }

    /** The dialog on top, once one shows. */
    fun dialog(): Dialog {
        // Returns the latest dialog, which may be one still showing from an earlier step.
        TestServer.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Every shown text under [view], in layout order. */
    fun texts(view: View?): List<String> = when {
        // An invisible view hides its whole subtree. Blank texts are left out.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [root] whose text is [text]. */
    fun find(root: View, text: String): View = sequenceOf(root).flatMap(::all)
        .first { it.isShown && it is TextView && it.text.toString() == text }

    private fun all(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /** What [activity] shows, with the dialog over it when one shows. */
    fun screen(activity: Activity): List<String> =
        texts(activity.window.decorView) + texts(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
}
