/*
 * Pairs a start and end index with a function that produces bounds.
 */
package app.callbacks2

import app.unit.IntBounds

class MeasuredSpec(
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val boundsProvider: () -> IntBounds,
)
