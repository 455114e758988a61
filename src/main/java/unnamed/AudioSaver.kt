/*
 * Copies an audio file into the shared Music collection and returns whether the copy worked. On
 * Android 10 and later it inserts a MediaStore entry under Music and streams the bytes into it. On
 * older versions it copies the file into the public Music directory and asks the media scanner to
 * index it. It returns false for a missing file, a null MediaStore answer or any exception.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Puts a downloaded audio file where the phone's music apps find it, like VideoSaver does for
 * videos.
 */
object AudioSaver {
    private val TAG = this.javaClass.simpleName

    fun saveAudioToAlbum(context: Context, filePath: String): Boolean {
        log(TAG, "saveAudioToAlbum() filePath = [$filePath]")
        val file = File(filePath)
        // A path that does not exist or names a directory gives false.
        if (!file.isFile) return false
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Audio.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
                    put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                }
                val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return false
                // The output stream is closed after the copy; a null stream means nothing was
                // written, and the method returns false.
                context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                    ?: return false
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                dir.mkdirs()
                val dest = File(dir, file.name)
                // A file of the same name already in Music is replaced.
                file.copyTo(dest, overwrite = true)
                MediaScannerConnection.scanFile(context, arrayOf(dest.absolutePath), arrayOf("audio/mpeg"), null)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
