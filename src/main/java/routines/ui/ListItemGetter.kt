package routines.ui

// Every item shares the same (null) content type.
class ListItemGetter(
    private val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val index: Int = value as Int
        // Still fails fast: a non-Int key or out-of-range index throws.
        items[index]
        return null
    }
}
