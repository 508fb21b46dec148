/*
 * One block of semaphore slots linked to its predecessor; it holds segmentSize atomic cells, and
 * cancelling a slot marks its cell then notifies the base class.
 */
package app.pointer

import app.concurrent.SegmentBase
import app.context.ExecutionContext
import java.util.concurrent.atomic.AtomicReferenceArray

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : SegmentBase<SemaphoreSegment>(id, prev, pointers) {
    // One cell per slot; a cancelled slot holds cancelledMarker
    @JvmField val slots: AtomicReferenceArray<Any?> = AtomicReferenceArray(SemaphoreConstants.segmentSize)

    override val slotCount: Int get() = SemaphoreConstants.segmentSize
    override fun onCancelled(i: Int, context: ExecutionContext?) {
        // Written before onSlotCleaned runs, so the cell already reads as cancelled by then.
        slots.set(i, SemaphoreConstants.cancelledMarker)
        onSlotCleaned()
    }

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}   // end class SemaphoreSegment
