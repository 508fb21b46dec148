/*
 * Maps a list position to a null key after reading that position.
 */
package app.navigation13

class ItemAtIndex(
    val lastIndex: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        lastIndex[it]
        return null
    }
}
