package com.alnotor.math

import geometry.Range2

/**
 * The set of values a range may cover, given by its lower (infimum) and upper (supremum) bounds.
 */
enum class DomainType(val infimum: Double, val supremum: Double) {
    REAL_UNBOUNDED(-Double.MAX_VALUE, Double.MAX_VALUE);

    /** The range that covers the whole domain. */
    fun getAllDomain(): Range2 = Range2(infimum, supremum, this)
}
