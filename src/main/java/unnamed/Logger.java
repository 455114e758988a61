/*
 * Android logging helpers gated by HttpModule.isLoggingEnabled(). Each public method turns msg
 * into text and hands it to printChunked. printChunked splits long messages into numbered pieces
 * of at most 4000 bytes, cutting each one through truncateBytes. Results are the summed
 * Log.println returns, or 0 when the level is off.
 */
package unnamed;

import android.util.Log;

import com.gallalor.http.HttpModule;

import java.util.Arrays;

public final class Logger {

    /**
     * Read once at class initialization, so later changes to the setting have no effect on these
     * flags.
     */
    public static final boolean enableVerbose = HttpModule.isLoggingEnabled();
    public static final boolean enableDebug = HttpModule.isLoggingEnabled();
    public static final boolean enableError = HttpModule.isLoggingEnabled();
    public static final boolean enableInfo = HttpModule.isLoggingEnabled();

    /**
     * Prints only when enableDebug is set; a null msg is logged as the text "null".
     */
    public static int logDebug(String tag, String msg) {
        return enableDebug ? printChunked(Log.DEBUG, tag, String.valueOf(msg)) : 0;
    }

    public static int logError(String tag, String msg) {
        return enableError ? printChunked(Log.ERROR, tag, String.valueOf(msg)) : 0;
    }

    /**
     * Returns null when bytes is null or index is below 1; an index at or past the length decodes
     * the whole array.
     */
    private static String truncateBytes(byte[] bytes, int index) {
        if (bytes != null && index >= 1) {
            if (index >= bytes.length) {
                return new String(bytes);
            }
            // 去掉最后一个字符，它可能被截断在多字节字符中间; a surrogate pair goes whole
            String str = new String(Arrays.copyOf(bytes, index));
            int end = str.length() - 1;
            return str.substring(0, end > 0 && Character.isHighSurrogate(str.charAt(end - 1)) ? end - 1 : end);
        }
        return null;
    }

    private static int printChunked(int level, String tag, String content) {
        //首先长度低于单条超上限判断，直接不分段打印
        if (content.length() < 1000) {
            return Log.println(level, tag, content);
        }
        byte[] bs = content.getBytes();        //字节
        int total = 0;
        if (4000 < bs.length) {
            int line = 1;
            String subStr = null;
            for (; 4000 < bs.length; line++) {
                subStr = truncateBytes(bs, 4000);
                total += Log.println(level, tag, String.format("分段打印(%s):%s", line, subStr));
                // Advances by the byte length of the text actually printed, e.g. 5000 ASCII bytes
                // print 3999 characters and carry 1001 bytes into the final piece.
                bs = Arrays.copyOfRange(bs, subStr.getBytes().length, bs.length);
            }
            // The remainder, now 4000 bytes or fewer, goes out as the last numbered piece.
            total += Log.println(level, tag, String.format("分段打印(%s):%s", line, new String(bs)));
        } else {
            return Log.println(level, tag, content);
        }
        return total;
    }


    public static int logInfo(String tag, String msg) {
        return enableInfo ? printChunked(Log.INFO, tag, String.valueOf(msg)) : 0;
    }
}
