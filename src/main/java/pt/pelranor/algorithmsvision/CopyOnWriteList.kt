/*
 * A MutableList whose contents live in an immutable list inside an AtomicReference. Reads work on
 * whatever snapshot is current. Each write builds a new list from a snapshot and installs it with
 * compareAndSet, retrying in a loop when another thread swapped the reference in between.
 * Iterators and subLists are detached copies, so changes made through them never reach this list.
 */
package pt.pelranor.algorithmsvision

import java.util.concurrent.atomic.AtomicReference

class CopyOnWriteList<T> : MutableList<T> {
    private val listRef = AtomicReference(emptyList<T>())

    override val size get() = listRef.get().size
    /**
     * This is an optimistic retry loop. If compareAndSet fails because another writer won, the
     * append is rebuilt on the newer snapshot so that neither write is lost.
     */
    override fun add(element: T): Boolean {
        while (true) {
            val current = listRef.get()
            if (listRef.compareAndSet(current, current + element)) return true
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        while (true) {
            val current = listRef.get()
            if (listRef.compareAndSet(current, current + elements)) return true
        }
    }

    /**
     * This is a plain set with no retry, so it simply wins over any concurrent writer.
     */
    override fun clear() {
        listRef.set(emptyList())
    }

    override fun contains(element: T): Boolean {
        return listRef.get().contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return listRef.get().containsAll(elements)
    }

    /**
     * Compares the current snapshot element-wise with any List, so a plain ArrayList with the same
     * elements is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is List<*>) return false
        return listRef.get() == other
    }

    override fun get(index: Int): T {
        return listRef.get()[index]
    }

    override fun hashCode(): Int {
        return listRef.get().hashCode()
    }

    override fun indexOf(element: T): Int {
        return listRef.get().indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return listRef.get().isEmpty()
    }

    /**
     * The iterator works over a copy, so its remove() alters only that copy, and concurrent writes
     * do not disturb iteration.
     */
    override fun iterator(): MutableIterator<T> {
        return listRef.get().toMutableList().iterator()
    }

    override fun lastIndexOf(element: T): Int {
        return listRef.get().lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<T> {
        return listRef.get().toMutableList().listIterator()
    }

    /**
     * `current - element` drops only the first match. For [a, b, a], removing a gives [b, a] and
     * returns true. When there is no match, an unchanged copy is still installed and the method
     * returns false.
     */
    override fun remove(element: T): Boolean {
        while (true) {
            val current = listRef.get()
            val updated = current - element
            if (listRef.compareAndSet(current, updated)) {
                return updated.size < current.size
            }
        }
    }

    /**
     * `current - elements` drops every occurrence of each listed value. For [a, b, a] minus [a],
     * the result is [b].
     */
    override fun removeAll(elements: Collection<T>): Boolean {
        while (true) {
            val current = listRef.get()
            val updated = current - elements
            if (listRef.compareAndSet(current, updated)) {
                return updated.size < current.size
            }
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        while (true) {
            val current = listRef.get()
            // Each element's membership is checked against `elements`, so for a List argument the
            // cost is one linear scan per element.
            val updated = current.filter { it in elements }
            if (listRef.compareAndSet(current, updated)) {
                return updated.size < current.size
            }
        }
    }

    /**
     * An out-of-range index throws from `current[index]` before anything is copied or swapped.
     */
    override fun set(index: Int, element: T): T {
        while (true) {
            val current = listRef.get()
            val old = current[index]
            val updated = current.toMutableList().apply { this[index] = element }
            if (listRef.compareAndSet(current, updated)) {
                return old!!
            }
        }
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return listRef.get().subList(fromIndex, toIndex).toMutableList()
    }

    override fun toString(): String {
        return listRef.get().toString()
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return listRef.get().toMutableList().listIterator(index)
    }

    override fun add(index: Int, element: T) {
        while (true) {
            val current = listRef.get()
            val updated = current.toMutableList().apply { add(index, element) }
            if (listRef.compareAndSet(current, updated)) {
                return
            }
        }
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        while (true) {
            val current = listRef.get()
            val updated = current.toMutableList().apply { addAll(index, elements) }
            if (listRef.compareAndSet(current, updated)) {
                return true
            }
        }
    }

    override fun removeAt(index: Int): T {
        while (true) {
            val current = listRef.get()
            val old = current[index]
            val updated = current.toMutableList().apply { removeAt(index) }
            if (listRef.compareAndSet(current, updated)) {
                return old!!
            }
        }
    }
}
