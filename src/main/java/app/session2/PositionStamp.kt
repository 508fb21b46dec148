/*
 * Pairs a PositionSource with a millisecond timestamp, keeping the source rather than its state.
 */
package app.session2

class PositionStamp(
    val state: PositionSource,
    val timestampMs: Long
)
