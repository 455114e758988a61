package com.gallalor.common.utils

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheUtilTest {

    @Test
    fun sizeCountsBothCachesInWholeMegabytesAndClearEmptiesThem() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val context = RuntimeEnvironment.getApplication()
        File(context.cacheDir, "web/a").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1536 * 1024))
        File(context.externalCacheDir, "b").writeBytes(ByteArray(1024 * 1024))
        assertEquals(2, CacheUtil.getTotalCacheSize(context))

        CacheUtil.clearAllCache(context)
        assertEquals(0L, CacheUtil.getDirSize(context.cacheDir) + CacheUtil.getDirSize(context.externalCacheDir))
    }
}
