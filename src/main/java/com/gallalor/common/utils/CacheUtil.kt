/*
 * Measures and clears the internal cache directory, plus the external cache directory when
 * external storage is mounted, and reports the size in whole megabytes.
 */
package com.gallalor.common.utils

import android.content.Context
import android.os.Environment
import java.io.File

object CacheUtil {


    /**
     * Deletes children depth-first and then the file itself, returning false at the first entry
     * that fails to delete.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return false
        }

        if (file.isDirectory) {
            val children = file.list()!!
            for (child in children) {
                if (!deleteRecursively(File(file, child))) {
                    return false
                }
            }
        }

        return file.delete()
    }

    fun getDirSize(dir: File?): Long {
        var size: Long = 0
        // Any exception is caught and the size summed so far is returned, so a null dir throws at
        // the !! and yields 0.
        try {
            for (file in dir!!.listFiles()) {
                if (file.isDirectory) {
                    size += getDirSize(file)
                } else {
                    size += file.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }


    fun clearAllCache(context: Context) {
        deleteRecursively(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteRecursively(context.externalCacheDir)
        }
    }

    fun getTotalCacheSize(context: Context): Int {
        var cacheSize = getDirSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getDirSize(context.externalCacheDir)
        }
        return bytesToMb(cacheSize)
    }

    fun bytesToMb(bytes: Long): Int {
        // Integer division truncates: 5,500,000 bytes gives 5371 KB and then 5 MB, and anything
        // under 1,048,576 bytes gives 0.
        return (bytes / 1024 / 1024).toInt()
    }

}
