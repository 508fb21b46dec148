/*
 * Sends one goal to the navigation source's update. On success it shows feedback and rebuilds the
 * home goal list. On error it shows a generic error sheet instead. Neither result type is assumed,
 * and the goal loading flag is cleared after the update returns, whatever its result.
 */
package app.home.viewmodel

import com.talratix.guarda.R
import app.result.Result2
import goals.PersonalGoal
import goals.PriroVel

// Saves the new achievement state of a personal goal and mirrors it in the home state.
internal suspend fun HomeViewModel.updatePersonalGoalAchievement(
    personalGoal: PersonalGoal,
    isAchieved: Boolean,
    wasAchieved: Boolean,
    goal: PersonalGoal
) {
    val result = this.navigationSource.update(listOf(personalGoal))
    if (result is Result2.Success) {
        // Only when both flags are true does the limit dialog replace the toast.
        if (isAchieved && wasAchieved) {
            this.showPriroVelLimitDialog.setVisible(true)
        } else {
            this.homeViewState.showToast(if (isAchieved) R.string.member_goal_home_progress_reached_feedback_message else R.string.member_goal_home_progress_unreached_feedback_message, false)
        }
        val pgs = this.homeViewState.uiState.value.priroVel
        // Only the entry whose id matches goal gets the new flag; with no goals the list is empty.
        val goalsList: List<PersonalGoal> = pgs?.goals?.map {
            if (it.id == goal.id) it.withAchieved(isAchieved) else it
        } ?: emptyList()
        val newPriroVel = if (this.homeViewState.uiState.value.priroVel != null) {
            val count = goalsList.count { !it.isAchieved }
            // The middle flag is true when exactly one goal stays unachieved, e.g. three goals
            // with two achieved.
            PriroVel(goalsList, count == 1, goalsList.all { it.isAchieved })
        } else {
            null
        }
        this.homeViewState.setPriroVel(newPriroVel)
    }
    if (result is Result2.ErrorResult) {
        this.showGenericErrorBottomSheet()
    }
    this.homeViewState.setPriroVelLoading(false)
}
