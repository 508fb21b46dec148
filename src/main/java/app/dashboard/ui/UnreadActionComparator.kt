/*
 * Orders pending operations by ascending priority, so handlePendingActions handles the smallest
 * priority value first.
 */
package app.dashboard.ui

import dashboard.pendingoperation.PendingOperation

class UnreadActionComparator : Comparator<PendingOperation> {
    override fun compare(
        firstOperation: PendingOperation,
        secondOperation: PendingOperation
    ): Int {
        return compareValues(firstOperation.priority, secondOperation.priority)
    }
}
