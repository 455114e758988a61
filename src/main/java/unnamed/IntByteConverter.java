/*
 * Converts an int to four big-endian bytes, e.g. 258 gives {0, 0, 1, 2}.
 */
package unnamed;

public class IntByteConverter {
    public static byte[] toBytes(int num) {
        byte[] bytes = new byte[4];// int 4个字节
        // A negative remainder still casts to the right low byte, so -1 yields four 0xFF bytes.
        bytes[3] = (byte) (num % 256);
        num = num >> 8;

        bytes[2] = (byte) (num % 256);
        num = num >> 8;

        bytes[1] = (byte) (num % 256);
        num = num >> 8;

        bytes[0] = (byte) (num % 256);// 最高位
        return bytes;
    }
}
