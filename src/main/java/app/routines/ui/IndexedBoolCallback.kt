/*
 * Binds a fixed index so that a Boolean-only callback reaches an indexed one.
 */
package app.routines.ui

class IndexedBoolCallback(
    val callback: (Int, Boolean) -> Unit,
    val index: Int
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(index, p1)
    }
}
