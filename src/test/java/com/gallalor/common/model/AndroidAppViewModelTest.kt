package com.gallalor.common.model

import com.gallalor.common.app.App
import com.gallalor.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AndroidAppViewModelTest {

    @Test
    fun reviewStateIsFetchedPostedAndKept() {
        AndroidAppViewModel.checkAppState()
        TestServer.awaitMain { AndroidAppViewModel.isTTLiveData.value != null }

        // review.json: passed review, not is_tt
        assertEquals(true, AndroidAppViewModel.isPassTrialLiveData.value)
        assertEquals(false, AndroidAppViewModel.isTTLiveData.value)
        assertEquals(true, AndroidAppViewModel.appEnterBean.value?.data)
        assertEquals(true, KeyValueStore.getBoolean(AndroidAppViewModel.KEY_IS_PASS_TRIAL, false))
    }
}
