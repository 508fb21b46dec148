package app.routines.ui

class ListIndexAction(val items: List<*>, val kind: Int) : (Any?) -> Any? {
    // Reads the item at the given index; the item itself is not returned
    override fun invoke(p1: Any?): Any? {
        // All kinds do the same lookup, so an out-of-range index throws before null is returned.
        when (kind) {
            0 -> items.get((p1 as Number).toInt())
            1 -> items.get((p1 as Number).toInt())
            else -> items.get((p1 as Number).toInt())
        }
        return null
    }
}
