package search.ui

/** Content type lookup for the search list: reads the item at the index and reports no content type. */
class ListItemAccessor(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup is kept so an out-of-range index still throws, even though its result is
        // discarded.
        items[index]
        return null
    }
}
