/*
 * Reads items at index, which throws for an index outside the list, and always returns null.
 */
package app.form

import app.clinical.form.OptionValue

class ItemGetter(private val items: List<OptionValue>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
