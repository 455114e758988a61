/*
 * Walks every activity the package manager lists for the app under com.gallalor. and builds each
 * one with Robolectric's setup, which runs create, start and resume. It then asserts that each
 * activity either put a view into its content frame or is finishing. Every intent carries a Url
 * extra set to the stub server's address, so activities that read a Url have one.
 */
package com.gallalor

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import com.gallalor.testing.TestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /** Each of the app's declared activities opens with its layout (or, routing only, closes). */
    @Test
    fun everyActivityOpensWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        for (info in declared.filter { it.name.startsWith("com.gallalor.") }) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            val activity = Robolectric.buildActivity(type, Intent(app, type).putExtra("Url", TestServer.start())).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertTrue(info.name, content.childCount > 0 || activity.isFinishing)
        }
    }
}
