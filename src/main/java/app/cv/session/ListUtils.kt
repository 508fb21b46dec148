package app.cv.session

/** Runs of characters the password-strength rules check. */
object ListUtils {
    /** Every run of three neighbouring characters, in order ("abcd" gives "abc" and "bcd"). */
    fun getSequences(text: String): List<List<Char>> = text.toList().windowed(3)
}
