package unnamed

import android.graphics.Bitmap
import java.io.FileOutputStream

object ImageSaver {

    /**
     * Writes the bitmap to path as a JPEG; false when the file can't be written.
     */
    fun save(bitmap: Bitmap, path: String): Boolean {
        return try {
            // compress returns false when encoding fails; use closes the file on every path.
            // Quality 100 keeps the JPEG at its largest size.
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
