/*
 * Turns a byte array into uppercase two-digit hex with a space after each byte, or the text no
 * data when the array is null or empty.
 */
package app.util4;

import java.util.Arrays;

public final class HexFormatter {
    public static String toHexString(byte[] data) {
        return data != null && data.length > 0 ? buildHexString(data).toString() : "no data";
    }

    private static StringBuilder buildHexString(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length);
        byte[] bytes = data;
        int length = data.length;

        for(int i = 0; i < length; ++i) {
            byte value = bytes[i];
            // Bytes print as their unsigned bit pattern: -1 prints FF and 10 prints 0A. Because
            // every byte is followed by a space, the output ends with a trailing space.
            builder.append(String.format("%02X ", Arrays.copyOf(new Object[]{value}, 1)));
        }

        return builder;
    }
}
