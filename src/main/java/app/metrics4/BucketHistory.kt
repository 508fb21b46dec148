package app.metrics4

import java.util.ArrayList

/**
 * size is fixed; buckets and extra start empty, bucketIndex at zero.
 */
class BucketHistory<E : Any>(val size: Int) {
    val buckets = ArrayList<E?>()
    val extra = ArrayList<E>()

    var bucketIndex = 0
}
