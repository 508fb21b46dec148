package app.timeseries

import kotlin.math.max

/**
 * Simple container of [Long] values that avoids allocating objects in add/remove.
 *
 * It is a set, so multiple entries of the same value are not added twice.
 */
class LongArraySet {
    var values = LongArray(0)
    var size = 0

    fun add(value: Long) {
        if (!contains(value)) {
            if (size >= values.size) {
                // Ensure that there is enough space to append to the array.
                values = values.copyOf(max(size + 1, values.size * 2))
            }

            values[size] = value
            size++
        }
    }

    /**
     * Linear scan. Only the first size slots count as members.
     */
    fun contains(value: Long) = (0..<size).any { values[it] == value }

    fun remove(value: Long) {
        for (i in 0..<size) {
            if (value == values[i]) {
                // Close the gap by shifting the data down one.
                for (j in i..<size - 1) {
                    values[j] = values[j + 1]
                }
                size--
                break
            }
        }
    }
}
