/*
 * Reloads the pending-actions home section, then broadcasts an update action so listeners can
 * refresh, in that order within one suspend call.
 */
package app.workout5

import android.content.Context
import app.common.sendAppBroadcast as sendPackageBroadcast
import usecases4.GetMoveHomeSectionsUseCase

internal class RefreshPendingActionsUseCase(
    private val context: Context,
    private val pendingActionsRepository: GetMoveHomeSectionsUseCase,
) {
    suspend operator fun invoke() {
        pendingActionsRepository(listOf("pending_actions"))
        context.sendPackageBroadcast("updatePendingActionsIntentAction")
    }
}
