package app.ids;

import app.providers.OpenChannelOperatorListProvider;

import java.util.Date;
import java.util.HashMap;

public final class IdGenerator {

    /**
     * 64 symbols, so each character stands for one base-64 digit (six bits); the index of a
     * character here is its digit value, so reordering changes every encoded id.
     */
    public static final char[] ALPHABET =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();

    public static final int ALPHABET_LENGTH = ALPHABET.length;

    public static int counter = 0;
    public static String lastTimestamp;

    // Maps each alphabet character to its digit value.
    public static final HashMap digitIndex = new HashMap(ALPHABET_LENGTH);

    static {
        for (int i = 0; i < ALPHABET_LENGTH; i++) {
            digitIndex.put(ALPHABET[i], i);
        }
    }

    // Writes the value in base ALPHABET_LENGTH using the characters of ALPHABET.
    public static String encode(long value) {
        StringBuilder str = new StringBuilder();

        // do-while so that zero encodes as "0" rather than an empty string. Example: 63 gives "_",
        // 64 gives "10". Expects a non-negative value.
        do {
            str.insert(0, ALPHABET[(int) (value % ALPHABET_LENGTH)]);
            value /= ALPHABET_LENGTH;
        } while (value > 0);

        return str.toString();
    }

    // Returns the encoded current time; repeated calls within the same millisecond get a counter suffix.
    public static String generateId() {
        String milliseconds = encode(new Date().getTime());

        // Within one millisecond the first call returns the bare timestamp and later calls append
        // ".0", ".1" and so on; the counter restarts only when the encoded time changes.
        if (!milliseconds.equals(lastTimestamp)) {
            counter = 0;
            lastTimestamp = milliseconds;
            return milliseconds;
        } else {
            return OpenChannelOperatorListProvider.concatStrings(milliseconds, ".").append(
                    encode(counter++)
            ).toString();
        }
    }

}
