/*
 * Turns a list into an index-to-value function by applying mapper to items[index].
 */
package app.compose.lambda

class IndexedItemMapper(
    val mapper: (Any?) -> Any,
    val items: ArrayList<*>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = items[p1].let { mapper(it) }
}
