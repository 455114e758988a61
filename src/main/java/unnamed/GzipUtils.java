/*
 * Decompresses a gzip byte array in memory and returns it as text.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public final class GzipUtils {

    private GzipUtils() {
    }

    /** The gunzipped bytes as text in the charset, or "" when they are not gzip. */
    public static String uncompressToString(byte[] bytes, String charset) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        } catch (Exception e) {
            // Besides non-gzip input, a truncated stream, a null array or an unsupported charset
            // name also end here with the empty string.
            return "";
        }
    }
}
