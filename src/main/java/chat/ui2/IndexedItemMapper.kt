/*
 * Maps an index to itemCallback(index, items[index]); indices outside items throw.
 */
package chat.ui2

class IndexedItemMapper(
    private val itemCallback: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemCallback(index, item)
    }
}
