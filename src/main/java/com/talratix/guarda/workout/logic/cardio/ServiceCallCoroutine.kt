/*
 * Runs the given suspending block with the manager's connected timer service as its receiver,
 * through serviceConnection.runWhenConnected.
 */
package com.talratix.guarda.workout.logic.cardio

internal suspend fun ServiceCallCoroutine(manager: NordaLixTimerServiceManager, block: suspend NordaLixTimerService.() -> Unit) {
    manager.serviceConnection.runWhenConnected { it.service.block() }
}
