/*
 * Exposes an enum constant array as a read-only, serializable list whose membership and index
 * lookups check, by identity, only the slot at the element's ordinal, in constant time.
 */
package app.enums

import java.io.Serializable

public class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        val items = this.entries
        val length = items.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return items[index]
    }

    override fun indexOf(element: T): Int {
        val index = element.ordinal
        // For example, an entry with ordinal 2 returns 2 only if entries[2] is that same constant,
        // and otherwise -1.
        return if (entries.getOrNull(index) === element) index else -1
    }

    override fun lastIndexOf(element: T): Int {
        val index = element.ordinal
        return if (entries.getOrNull(index) === element) index else -1
    }
}
