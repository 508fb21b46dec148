package app.metrics4

import java.util.ArrayList

/**
 * size is fixed; durations and totals start empty, cursor at zero.
 */
class BucketHistory<E : Any>(val size: Int) {
    val durations = ArrayList<Int>()
    val totals = ArrayList<E>()

    var cursor = 0
}
