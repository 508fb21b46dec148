/*
 * Builds a fresh SemaphoreSegment from an id and previous segment, with its pointer count at zero.
 */
package app.pointer

// Singleton: function Long × Segment → Segment
internal class SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
    companion object {
        val segmentFactory = SegmentFactory()
    }
}
