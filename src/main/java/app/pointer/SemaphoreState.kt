/*
 * Passes both counts to SemaphoreWaiter and also serves as a SemaphoreStateHolder.
 */
package app.pointer

internal class SemaphoreState(
    permits: Int,
    acquiredPermits: Int
) : SemaphoreWaiter(permits, acquiredPermits), SemaphoreStateHolder
