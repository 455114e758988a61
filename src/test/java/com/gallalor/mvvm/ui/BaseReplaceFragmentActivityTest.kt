package com.gallalor.mvvm.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gallalor.common.app.ActivityTracker
import com.gallalor.mvvm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseReplaceFragmentActivityTest {

    @Test
    fun launchShowsTheGivenFragmentInATrackedScreen() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val fragment = Fragment()
        BaseReplaceFragmentActivity.launch(fragment, from)

        val intent = shadowOf(from).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        assertSame(fragment, screen.supportFragmentManager.findFragmentById(R.id.content))
        assertSame(screen, ActivityTracker.getInstance().topActivity)

        ActivityTracker.getInstance().finishAll()
        assertTrue(screen.isFinishing)
    }
}
