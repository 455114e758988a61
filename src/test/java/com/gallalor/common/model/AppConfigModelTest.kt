/*
 * Runs one real config request against the stub server, with App as the Application. It checks
 * what the response leaves behind: the stored main-activity flag, a user id, a new-config bean and
 * decrypted entries in HttpConfig. The Result listener records the code of whichever callback
 * arrives, and the test waits on the main looper until one has.
 */
package com.gallalor.common.model

import com.gallalor.common.app.App
import com.gallalor.http.HttpConfig
import com.gallalor.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ConfigListener
import unnamed.KeyValueStore
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppConfigModelTest {

    /** Keeps what the config request ended with. */
    private class Result : ConfigListener {
        var code: Int? = null
        var loaded = false

        override fun onConfigFailed(code: Int, errMsg: String) {
            this.code = code
        }

        override fun onConfigLoaded(code: Int, msg: String) {
            this.code = code
            loaded = true
        }
    }

    @After
    fun restoreData() = TestServer.restore()

    @Test
    fun configIsFetchedAndApplied() {
        val result = Result()
        AppConfigModel(result).loadData()
        TestServer.awaitMain { result.code != null }

        // A failure also sets code, so only loaded tells a success apart from a failure.
        assertTrue(result.loaded)
        assertEquals(1, KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", -1))
        assertTrue(UserManager.getInstance().userId.isNotEmpty())
        assertTrue(AppConfigModel.mAppConfigBean.isNewConfig)
        // the encrypted trio, decrypted into key slots 2 and 3
        assertEquals("1000001", HttpConfig.getInstance().getRequest("2").url)
        assertEquals("2000002", HttpConfig.getInstance().getRequest("3").path)
    }
}
