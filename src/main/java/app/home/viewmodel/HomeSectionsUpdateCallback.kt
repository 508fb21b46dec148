/*
 * Applies a home sections load to the view model's home state. On success, each requested section
 * key copies its part of the result into the state; keys outside the eight known ones are skipped,
 * and sections not requested keep their old values. Whatever the result, it then ends loading,
 * re-runs the view model's pending-action checks and ends updating, in that order.
 */
package app.home.viewmodel

import app.result.NetworkUnavailableResult
import app.result.Result2
import app.sections.HomeSectionsResult

internal class HomeScreenLambda(
    private val viewModel: HomeViewModel,
    private val sectionKeys: List<String>,
) : (Result2<HomeSectionsResult>, () -> Unit) -> Unit {
    override fun invoke(result: Result2<HomeSectionsResult>, onTokenExpired: () -> Unit) {
        val stateObject = viewModel.homeViewState
        if (result is Result2.Success) {
            val data = (result as Result2.Success<HomeSectionsResult>).data
            for (sectionKey in sectionKeys) {
                when (sectionKey) {
                    "badges" -> stateObject.setBadges(data.badgesResult)
                    "get_started" -> stateObject.setGetStarted(data.getStarted)
                    "onboarding_call" -> stateObject.setOnboardingCall(data.onboardingCallResult)
                    "pending_actions" -> stateObject.setPendingActions(data.pendingActionsResult)
                    "care_journey" -> stateObject.setDraraRo(data.draraRoResult)
                    "pt_info" -> stateObject.setPhysicalTherapist(data.physicalTherapistResult)
                    "personal_goals" -> stateObject.setPriroVel(data.priroVelResult)
                    "weekly_calendar" -> stateObject.setWeeklyCalendar(data.weeklyCalendarResult)
                }
            }
        } else if (result is NetworkUnavailableResult) {
            // Any other failure sets no section and calls nothing before the common steps below.
            onTokenExpired()
        }
        stateObject.setLoading(false)
        viewModel.updateProfilePendingActionFlag()
        viewModel.onCompletedWeightlessPendingAction()
        viewModel.checkPairDevicePendingAction()
        stateObject.setUpdating(false)
    }
}
