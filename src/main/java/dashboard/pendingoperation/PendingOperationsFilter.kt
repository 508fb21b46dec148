/*
 * Returns the names unchanged when eligible, otherwise an empty list.
 */
package dashboard.pendingoperation

internal suspend fun List<String>.filterPendingOperations(
    isEligibleForPendingOperation: Boolean
): List<String> =
    if (isEligibleForPendingOperation) this
    else emptyList()
