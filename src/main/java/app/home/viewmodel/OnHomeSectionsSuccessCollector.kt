/*
 * Merges newly collected referral information into a captured home sections snapshot and publishes
 * it. Every field is copied from the snapshot except referralResult, which becomes a Success
 * wrapping the data. The result replaces the view state's sections, and a Computer Vision section
 * event is logged when the UI state then holds a CV session.
 */
package app.home.viewmodel

import app.analytics.FirebaseAnalyticsEventLogger
import app.referral.ReferralInformation
import app.result.Result2 as Result
import app.sections.HomeSectionsResult

internal class OnHomeSectionsSuccessCollector(
    private val viewModel: HomeViewModel,
    private val sections: HomeSectionsResult,
) {
    /**
     * Runs once per collected value, and each run rebuilds from the same captured sections, so the
     * last referral data received is what stays in state.
     */
    suspend fun invoke(data: ReferralInformation) {
        // A new object is built so the captured sections stay untouched; a field added to
        // HomeSectionsResult must be listed here too to carry over.
        val homeSections = HomeSectionsResult(
            homeData = sections.homeData,
            homeTabDataList = sections.homeTabDataList,
            lastSessionsResult = sections.lastSessionsResult,
            treatmentStatusResult = sections.treatmentStatusResult,
            nextSessionResult = sections.nextSessionResult,
            updatePaymentResult = sections.updatePaymentResult,
            belreVelResult = sections.belreVelResult,
            badgesResult = sections.badgesResult,
            programGoalResult = sections.programGoalResult,
            physicalTherapistResult = sections.physicalTherapistResult,
            priroVelResult = sections.priroVelResult,
            sessionsHistoryResult = sections.sessionsHistoryResult,
            painLevelResult = sections.painLevelResult,
            totalStarsResult = sections.totalStarsResult,
            programStatusResult = sections.programStatusResult,
            pendingActionsResult = sections.pendingActionsResult,
            schedulePickupResult = sections.schedulePickupResult,
            onboardingCallResult = sections.onboardingCallResult,
            cbtSessionsResult = sections.cbtSessionsResult,
            cbtProgramResult = sections.cbtProgramResult,
            goSessionResult = sections.goSessionResult,
            nextSteps = sections.nextSteps,
            referralResult = Result.Success(data),
            activitiesDays = sections.activitiesDays,
            reviewJourney = sections.reviewJourney,
            weeklyCalendarResult = sections.weeklyCalendarResult,
            syteNixAvailabilityResult = sections.syteNixAvailabilityResult,
            draraRoResult = sections.draraRoResult,
            streaksActivation = sections.streaksActivation,
            streaks = sections.streaks,
            getStarted = sections.getStarted,
            cvSession = sections.cvSession,
            isKitDelivered = sections.isKitDelivered,
        )
        viewModel.homeViewState.setSections(homeSections)
        if (viewModel.homeViewState.uiState.value.cvSession != null) {
            // Logged on every run that finds a CV session, so each referral update logs it again.
            FirebaseAnalyticsEventLogger.logEventWithDefaults(
                firebaseAnalytics = viewModel.homeEvents.firebaseAnalytics,
                eventName = "MA_section_displayed",
                section = "Computer Vision",
            )
        }
    }
}
