/*
 * Turns a row index into a key by looking up the item and applying mapper to it; an index outside
 * items throws.
 */
package app.login.state

import enrollment.painDescriptions.PainfulActivityConfig

class ListItemMapper(
    private val mapper: (PainfulActivityConfig) -> Any,
    private val items: List<PainfulActivityConfig>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return mapper(item)
    }
}
