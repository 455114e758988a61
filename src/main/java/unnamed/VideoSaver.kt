package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request

object VideoSaver {
    private val TAG = this.javaClass.simpleName

    private fun onVideoScanned(path: String, uri: Uri) {
        log(TAG, "saveVideoToAlbum: $path $uri")
    }

    /**
     * Save video to album, use this if API too low to use MediaStore.
     * By copying the video file to specific directory, album will pick it up.
     */
    private fun saveVideoByCopy(context: Context, videoFile: String): Boolean {
        // Files land under the public DCIM directory in a subfolder named after the package, made
        // here when missing.
        val picFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val origFile = File(videoFile)
        val destFile = File(picFile, "${context.packageName}${File.separator}${origFile.name}")
        destFile.parentFile?.mkdirs()
        var fis: FileInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            fis = FileInputStream(origFile)
            bos = BufferedOutputStream(FileOutputStream(destFile))
            val buffer = ByteArray(1024)
            var read: Int
            // A read of zero or -1 ends the copy; FileInputStream only returns zero for an empty
            // buffer, so the loop stops at end of file.
            while (fis.read(buffer).also { read = it } > 0) {
                bos.write(buffer, 0, read)
            }
            // Scanning is asynchronous; true is returned before the callback runs, so the album
            // may not show the file yet.
            MediaScannerConnection.scanFile(context, arrayOf(destFile.absolutePath), arrayOf("video/*")
            ) { path: String, uri: Uri ->
                onVideoScanned(path, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Both streams share one try, so if closing the input throws, the output is never
            // closed or flushed.
            try {
                fis?.close()
                bos?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        return true
    }

    /**
     * Save video to album, use this when API is enough for MediaStore to use.
     * By inserting new item in database of MediaStore, album will pick it up.
     */
    private fun saveVideoByMediaStore(context: Context, videoFile: String): Boolean {
        try {
            val contentResolver = context.contentResolver
            val srcFile = File(videoFile)
            val time = System.currentTimeMillis()
            val values = buildVideoValues(context, srcFile, time)
            // A null uri means the insert was refused; nothing was written, so false is returned
            // without touching the source file.
            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            if (uri == null) {
                return false
            }
            // This path runs from Q on, where the new row takes the bytes whatever the target SDK.
            copyToPendingUri(context, contentResolver, srcFile, uri)

            // Update the flag IS_PENDING to false.
            values.clear()
            // Zero marks the row as complete so other apps can see it; the row is never inserted
            // with the pending flag set to one here.
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)

            // Notify system for update.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun buildVideoValues(context: Context, targetFile: File, timestamp: Long): ContentValues {
        val values = ContentValues()
        // RELATIVE_PATH exists only from Q; older devices ignore the subfolder and use the default
        // video location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.packageName
            )
        }
        values.put(MediaStore.Video.Media.TITLE, targetFile.name)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, targetFile.name)
        // Media.MIME_TYPE or Files.FileColumns.MEDIA_TYPE
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp)
        values.put(MediaStore.Video.Media.DATE_ADDED, timestamp)
        // Size is read before the copy, which deletes the source, so it must be taken here; a
        // missing file gives zero.
        values.put(MediaStore.Video.Media.SIZE, targetFile.length())
        return values
    }

    private fun copyToPendingUri(context: Context, resolver: ContentResolver, origFile: File, pendingUri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.openOutputStream(pendingUri)!!.use { java.nio.file.Files.copy(origFile.toPath(), it) }
            // The source is removed only after a successful copy and close; any exception earlier
            // leaves it in place.
            origFile.delete()
        }
    }

    /**
     * Download video with [path],
     * if successful, just call [saveVideoToAlbum] to blend it in album.
     */
    suspend fun downloadFile(path: String?, localPath: String?): Boolean {
        // Any failure, including a null url or body, turns into false through getOrNull.
        return kotlin.runCatching {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder().url(path).build()
            okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val inputStream: InputStream = response.body()!!.byteStream()
                    FileOutputStream(localPath).use { fos ->
                        val bytes = ByteArray(4096)
                        var index: Int
                        while (inputStream.read(bytes).also { index = it } != -1) {
                            fos.write(bytes, 0, index)
                        }
                        fos.flush()
                    }
                    inputStream.close()
                }
                response.isSuccessful
            }
        }.getOrNull() ?: false
    }

    fun saveVideoToAlbum(context: Context, videoFile: String): Boolean {
        log(TAG, "saveVideoToAlbum() videoFile = [$videoFile]")
        // Below Q the direct file copy is used; from Q on the MediaStore insert is used.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveVideoByCopy(context, videoFile)
        } else {
            saveVideoByMediaStore(context, videoFile)
        }
    }
}
