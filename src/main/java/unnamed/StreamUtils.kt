package unnamed

import java.io.InputStream

object StreamUtils {

    /**
     * Reads the whole stream as UTF-8 and closes it; null when reading fails.
     */
    @JvmStatic
    fun readString(input: InputStream): String? {
        return try {
            // use closes the stream even when reading fails.
            input.use { String(it.readBytes(), Charsets.UTF_8) }
        } catch (e: Exception) {
            null
        }
    }
}
