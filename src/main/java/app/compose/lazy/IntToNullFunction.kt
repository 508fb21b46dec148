/*
 * Singleton function that maps any Int to null and ignores its argument.
 */
package app.compose.lazy

object IntToNullFunction : Function1<Int, Void?> {
    override fun invoke(value: Int): Void? {
        return null
    }
}
