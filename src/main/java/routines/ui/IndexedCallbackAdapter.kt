/*
 * Binds a fixed index to a two-argument callback, giving a one-argument callback.
 */
package routines.ui

class IndexedCallbackAdapter<T>(
    private val onChange: (Int, T) -> Unit,
    private val index: Int,
) : (T) -> Unit {
    override fun invoke(p0: T) = onChange(index, p0)
}
