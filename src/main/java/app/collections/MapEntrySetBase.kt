/*
 * Entry-set view backed by the ArrayMapWrapper that subclasses return from map(), so contains and
 * remove read and change that map directly.
 */
package app.collections

import TJ.i_2

internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K : Any?, V : Any?> : i_2<E>(0) {

    public override fun contains(element: E): Boolean {
        return map().containsEntry(element)
    }

    protected abstract fun map(): ArrayMapWrapper<K, V>

    public override fun remove(element: E): Boolean {
        val map = map()
        map.checkIsMutable()
        val index = map.findKey(element.key)
        if (index >= 0) {
            val values = map.valuesArray!!
            // An entry is removed only when its key is present and the stored value equals its
            // value; otherwise the map is unchanged and false is returned.
            if (values[index] == element.value) {
                map.removeKeyAt(index)
                return true
            }
        }
        return false
    }
}
