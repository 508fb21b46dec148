package strength

/**
 * Splits text for the password rules.
 */
object ListUtils {
    /**
     * Every run of three neighbouring characters, in order ("abcd" gives "abc" and "bcd"); shorter text gives none.
     */
    fun getSequences(text: String): List<String> = text.windowed(3)
}
