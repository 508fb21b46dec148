package app.http2

/**
 * Settings describe the current configuration of the HTTP/2 connection.
 */
class Http2Settings {
    /** Bit `i` is set when a value for setting `i` is present. */
    @JvmField
    var presentFlags = 0
    /**
     * Indexed by setting ID. An entry means something only while its bit in presentFlags is set;
     * otherwise it may be 0 or stale.
     */
    @JvmField
    val values = IntArray(OKHTTP_SETTINGS_COUNT)

    /**
     * Sets the specified value at the specified ID. IDs outside the known range are ignored.
     */
    operator fun set(id: Int, value: Int) {
        // IDs below 0 or at least 10 are dropped. This also keeps `1 shl id` within the low bits
        // of the flags Int.
        if (id < 0 || id >= values.size) {
            return // Discard unknown settings.
        }
        // For example, id 4 gives bit 16 (binary 10000).
        val bit = 1 shl id
        presentFlags = presentFlags or bit
        values[id] = value
    }

    /** Copies every setting that is present in `other` into this object.  */
    fun merge(other: Http2Settings) {
        // Only settings present in `other` overwrite this object; settings absent there keep their
        // current values.
        for (i in 0 until OKHTTP_SETTINGS_COUNT) {
            val bit = 1 shl i
            if ((other.presentFlags and bit) != 0) set(i, other.values[i])
        }
    }

    /**
     * @return the initial window size, or the default if it has not been set.
     */
    val initialWindowSize: Int
        get() {
            val bit = 1 shl SETTINGS_INITIAL_WINDOW_SIZE
            return if ((presentFlags and bit) != 0) {
                values[SETTINGS_INITIAL_WINDOW_SIZE]
            } else {
                DEFAULT_INITIAL_WINDOW_SIZE // Default initial window size.
            }
        }

    companion object {
        /* Window size used when no value has been set. */
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535

        /**
         * ID of the initial window size setting.
         */
        const val SETTINGS_INITIAL_WINDOW_SIZE = 4

        /**
         * The number of settings in the OKHttp flavor of HTTP/2.
         */
        const val OKHTTP_SETTINGS_COUNT = 10
    }
}
