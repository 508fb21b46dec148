/*
 * Function object that parses a decimal string to Int; invalid or overflowing input throws
 * NumberFormatException.
 */
package app.parsing

object ParseIntFunction : Function1<String, Int> {
    override fun invoke(p0: String): Int {
        return p0.toInt()
    }
}
