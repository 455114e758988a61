/*
 * Measures device storage and stores the total as the memory card size of a StorageData.
 * fillStorageData picks a path by API level. From API 23 it walks the hidden volume list by
 * reflection, and for type 1 volumes it asks StorageStatsManager, through getStorageTotalBytes,
 * for the full size. Below that it sums the hidden storage-volume list. If the API 23 walk fails
 * with anything other than SecurityException, fillExternalStorage sets the size from StatFs
 * instead. Figures are logged under "storage" via formatSize.
 */
package com.gallalor.common.utils.device

import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.util.Log
import androidx.annotation.RequiresApi
import com.gallalor.common.app.App
import com.gallalor.common.bean.StorageData
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID

object StorageUtils {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")
    /**
     * Prints the value with two decimals in the default locale, followed by the first unit and
     * padded by a space on each side; with an English locale 1536f gives " 1536.00 B ".
     */
    fun formatSize(unformattedSize: Float, blockSize: Float): String {
        return String.format(Locale.getDefault(), " %.2f %s ", unformattedSize, UNITS[0])
    }

    /**
     * Used as the fallback when the reflective walk fails: the card size is block count times
     * block size of the external storage filesystem, so 1,000,000 blocks of 4096 bytes give
     * 4,096,000,000. Available and free sizes are only logged.
     */
    fun fillExternalStorage(storageData: StorageData) {
        val statFs = StatFs(Environment.getExternalStorageDirectory().path)
        // The int getters are widened to Long before multiplying, since the product can exceed the
        // Int range.
        val blockCount = statFs.blockCount.toLong()
        val blockSize = statFs.blockSize.toLong()
        val availableBlocks = statFs.availableBlocks.toLong()
        val freeBlocks = statFs.freeBlocks.toLong()
        Log.d("storage", "=========")
        Log.d(
            "storage",
            "total = " + formatSize((blockCount * blockSize).toFloat(), 1024f)
        )
        Log.d(
            "storage",
            "available = " + formatSize(
                (availableBlocks * blockSize).toFloat(),
                1024f
            )
        )
        Log.d(
            "storage",
            "free = " + formatSize((blockSize * freeBlocks).toFloat(), 1024f)
        )
        storageData.setMemory_card_size(blockCount * blockSize)
    }

    /**
     * 获取存储总字节数
     *
     * @param volumeUUID 为空时取默认存储，否则取该 UUID 对应的存储
     * @return 总字节数，获取失败时返回 -1
     */

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun getStorageTotalBytes(volumeUUID: String?): Long {
        var size = -1L
        try {
            val uuid = if (volumeUUID == null || volumeUUID.isEmpty())
                StorageManager.UUID_DEFAULT else UUID.fromString(volumeUUID)
            val storageStatsManager = App.instance.getSystemService(StorageStatsManager::class.java)
            // A missing service makes !! throw NullPointerException, which is caught below along
            // with the link errors raised when the runtime lacks this API, so each such failure
            // leaves -1.
            size = storageStatsManager!!.getTotalBytes(uuid)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return size
    }

    @SuppressLint("SoonBlockedPrivateApi")
    fun fillStorageData(storageData: StorageData): StorageData {
        val storageManager =
            App.instance.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val sdkVersion = Build.VERSION.SDK_INT

        // API 23 and above use the hidden volume-info list; older releases use the hidden
        // storage-volume list in the else branch.
        if (sdkVersion >= Build.VERSION_CODES.M) {
            try {
                // getVolumes is not public API, so it is found by reflection; each returned object
                // has an int field "type" and hidden methods that are also called reflectively.
                val getVolumes = StorageManager::class.java.getDeclaredMethod("getVolumes")
                val volumes = getVolumes.invoke(storageManager) as List<Any>
                var totalSize = 0L
                var systemSize = 0L
                var used = 0L
                for (o in volumes) {
                    val type = o.javaClass.getField("type").getInt(o)
                    Log.d("storage", "type: $type")
                    // A type 0 volume that is mounted readable adds its filesystem total, and adds
                    // total minus free as used.
                    if (type == 0) {
                        val isMountedReadable =
                            o.javaClass.getDeclaredMethod("isMountedReadable")
                        val isMounted = isMountedReadable.invoke(o) as Boolean
                        if (isMounted) {
                            val getPath = o.javaClass.getDeclaredMethod("getPath")
                            val file = getPath.invoke(o) as File
                            used += file.totalSpace - file.freeSpace
                            totalSize += file.totalSpace
                        }
                    } else if (type == 1) {
                        // For type 1 the size comes from the platform when possible: on API 26+
                        // from StorageStatsManager by filesystem UUID, where a null UUID becomes
                        // "" and so selects the default volume; on API 25 from
                        // getPrimaryStorageSize; otherwise it stays 0.
                        var size = 0L
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            val getFsUuid =
                                o.javaClass.getDeclaredMethod("getFsUuid")
                            val uuid = getFsUuid.invoke(o) as String? ?: ""
                            size = getStorageTotalBytes(uuid)
                        } else if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
                            val method = StorageManager::class.java.getMethod("getPrimaryStorageSize")
                            size = method.invoke(storageManager) as Long
                        }
                        val isMountedReadable =
                            o.javaClass.getDeclaredMethod("isMountedReadable")
                        val isMounted = isMountedReadable.invoke(o) as Boolean
                        if (isMounted) {
                            val getPath = o.javaClass.getDeclaredMethod("getPath")
                            val file = getPath.invoke(o) as File
                            // A size of 0 means no platform figure was obtained, so the
                            // filesystem's own total is used.
                            if (size == 0L) {
                                size = file.totalSpace
                            }
                            // systemSize is the part of the reported size that the mounted
                            // filesystem does not show, and that part counts as used. For example,
                            // size 128,000,000,000 with totalSpace 110,000,000,000 and freeSpace
                            // 40,000,000,000 gives systemSize 18,000,000,000 and adds
                            // 88,000,000,000 to used. The value is overwritten, not summed, so it
                            // holds the last mounted type 1 volume.
                            systemSize = size - file.totalSpace
                            used += size - file.freeSpace
                            totalSize += size
                        }
                        Log.d(
                            "storage",
                            "type = " + type + "totalSize = " + formatSize(
                                size.toFloat(),
                                1024.toFloat()
                            ) + " ,used(with system) = " + formatSize(
                                used.toFloat(),
                                1024.toFloat()
                            ) + " ,free = " + formatSize(
                                (size - used).toFloat(),
                                1024.toFloat()
                            )
                        )
                    }
                }
                Log.d(
                    "storage", """
     总内存 total = ${formatSize(totalSize.toFloat(), 1024F)}
     已用 used(with system) = ${formatSize(used.toFloat(), 1024F)}可用 available = ${
                        formatSize(
                            (totalSize - used).toFloat(), 1024F
                        )
                    }系统大小：${
                        formatSize(systemSize.toFloat(), 1024F)
                    }
     """.trimIndent()
                )
                storageData.setMemory_card_size(totalSize)
            } catch (e: SecurityException) {
                Log.e("storage", "缺少权限：permission.PACKAGE_USAGE_STATS")
            } catch (e: Exception) {
                e.printStackTrace()
                // Any other failure in the walk, such as a missing hidden member or a failed cast,
                // falls back to StatFs of external storage.
                fillExternalStorage(storageData)
            }
        } else {
            // On this branch the summed volume totals are logged and stored as the card size.
            try {
                val getVolumeList =
                    StorageManager::class.java.getDeclaredMethod("getVolumeList")
                val storageVolumes = getVolumeList.invoke(storageManager) as Array<StorageVolume>
                var pathFile: File
                var totalSize = 0L
                var availableSize = 0L
                var method_getPathFile: Method? = null
                for (storageVolume in storageVolumes) {
                    // getPathFile is looked up once, from the first volume, and reused for every
                    // later volume.
                    if (method_getPathFile == null) {
                        method_getPathFile = storageVolume.javaClass.getDeclaredMethod("getPathFile")
                    }
                    pathFile = method_getPathFile!!.invoke(storageVolume) as File
                    totalSize = totalSize + pathFile.totalSpace
                    // usableSpace counts only the bytes available to this VM, so it can be lower
                    // than the filesystem's free space.
                    availableSize = availableSize + pathFile.usableSpace
                }
                Log.d(
                    "storage", "totalSize = " + formatSize(
                        totalSize.toFloat(),
                        1024.toFloat()
                    ) + " ,availableSize = " + formatSize(
                        availableSize.toFloat(),
                        1024.toFloat()
                    )
                )
                storageData.setMemory_card_size(totalSize)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return storageData
    }
}
