package unnamed

import com.gallalor.common.app.App
import com.gallalor.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ApiRequestTest {

    @Test
    fun personalCentreDataIsFetched() {
        var mine: MineInfo? = null
        ApiRequest().fetchMine(ResultCallback { mine = it })
        TestServer.awaitMain { mine != null }

        val data = mine!!
        assertTrue(data.logoutText!!.endsWith("files/delete.html"))
        assertEquals(listOf("设置", "关于我们", "版本检测", "清除缓存", "撤回隐私协议授权", "注销账号"), data.dataList!!.map { it.title })
        assertEquals("用户协议", data.aboutUsList!![0].title)
        assertTrue(data.settingList!![2].url.endsWith("files/delete.html"))
    }

    @Test
    fun versionInfoIsFetched() {
        var version: VersionInfo? = null
        ApiRequest().checkVersion("1", "3", ResultCallback { version = it })
        TestServer.awaitMain { version != null }

        assertEquals(2, version!!.versionCode)
        assertEquals("1.1.0", version!!.versionName)
        assertTrue(version!!.downloadUrl!!.startsWith(TestServer.start()))
    }
}
