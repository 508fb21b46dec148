/*
 * Hands the home state's reminders badge assigner that state, an adapter over it and a new state
 * update task.
 */
package app.home.viewmodel

import app.chat.ui3.BoundRefAdapter2
import app.jobs.StateUpdateTask

internal suspend fun HomeViewModel.assignRemindersBadge() {
    val homeViewState = this.homeViewState
    val stateUpdateTask = StateUpdateTask(this, 3)
    val remindersBadgeAssigner = homeViewState.remindersBadgeAssigner
    // With no assigner set, the call does nothing.
    if (remindersBadgeAssigner != null) {
        remindersBadgeAssigner.assign(homeViewState, BoundRefAdapter2(homeViewState), stateUpdateTask)
    }
}
