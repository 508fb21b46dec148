package homedata

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.badges3.Badges
import app.care.model.DraraRo
import app.result.Result2
import app.sections.HomeSectionsResult
import app.sections.MindCalendarDay
import app.sections.PTInfo
import app.sections.WeeklyCalendar
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection
import com.talratix.guarda.dashboard.home.logic.sections.NextSession
import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall
import dashboard.home.datafactory.HomeSectionComparator
import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import dashboard.home.datafactory.HomeDataUiState
import dialogs.DialogState
import goals.PriroVel
import app.ui.components4.ToastDataConfig
import pending.actions.PendingActions

/**
 * The home tab's state holder: one HomeDataUiState, which the home screen draws and the home view
 * model and its helpers replace with copies, plus the dialogs the view model opens. Each setter
 * changes only the fields it names. A home-feed section reaches the state only as a Success: its
 * data (null when the section came without content) replaces the field, while a failed or loading
 * section leaves the card as it was.
 */
class HomeDataHolder {
    val uiState: MutableState<HomeDataUiState> = mutableStateOf(HomeDataUiState())

    val showStreakInfoDialog = DialogState()
    val showMindOnboardingDialog = DialogState()
    val showPriroVelLimitDialog = DialogState()
    val showReferralDialog = DialogState()
    // The reminders' notifications dialog, which the home screen draws as the notification-status sheet.
    val showNotificationsDialog = dialog.DialogState()
    val showRescheduleDialog = DialogState()
    val showCallNotReadyDialog = DialogState()
    val showComputerVisionDialog = DialogState()
    val showRenravoDialog = DialogState()
    val showBadgeDialog = DialogState()
    val showAppRateDialog = DialogState()
    val showBririRoDialog = DialogState()
    val showWearableDialog = DialogState()
    val showProgramTransitionDialog = DialogState()
    val showTestimonialDialog = DialogState()
    val showPendingActionsDialog = DialogState()

    // Read by the view model's click handlers and the personal-goal limit check. Nothing in the
    // tree sets them yet, so they keep these values.
    var isNavigationLocked = false
    var isPriroVelLimitReached = false
    var programId: String? = null

    // Whether the home's polling runs: the fragment's pause stops it. Nothing in the tree starts one yet.
    var isPolling = false
        private set

    fun setLoading(isLoading: Boolean) {
        uiState.value = uiState.value.copy(isLoading = isLoading)
    }

    fun setPolling(isPolling: Boolean) {
        this.isPolling = isPolling
    }

    fun setRefreshing(isRefreshing: Boolean) {
        uiState.value = uiState.value.copy(isRefreshing = isRefreshing)
    }

    fun setError(errorType: ErrorType) {
        uiState.value = uiState.value.copy(errorType = errorType)
    }

    fun setUpdating(isUpdating: Boolean) {
        uiState.value = uiState.value.copy(areSectionsBeingUpdated = isUpdating)
    }

    fun setPriroVelLoading(isLoading: Boolean) {
        uiState.value = uiState.value.copy(isPriroVelLoading = isLoading)
    }

    fun setPriroVel(priroVel: PriroVel?) {
        uiState.value = uiState.value.copy(priroVel = priroVel)
    }

    fun setPendingActionLoading(isLoading: Boolean) {
        uiState.value = uiState.value.copy(isPendingActionsLoading = isLoading)
    }

    fun updatePendingActions(pendingActions: PendingActions?) {
        uiState.value = uiState.value.copy(pendingActions = pendingActions)
    }

    fun setOnboardingCallLinkLoading(isLoading: Boolean) {
        uiState.value = uiState.value.copy(isOnboardingCallLinkLoading = isLoading)
    }

    // The mind calendar's day: its activities are loading.
    fun setMindDayLoading(isLoading: Boolean) {
        uiState.value = uiState.value.copy(isActivityDayLoading = isLoading)
    }

    fun selectMindDay(day: MindCalendarDay?) {
        uiState.value = uiState.value.copy(mindCalendarDaySelected = day)
    }

    // The calendars are keyed by month and year (see HomeDataUiState.currentMonthlyCalendarDay).
    fun setSelectedMonth(month: Int, year: Int) {
        uiState.value = uiState.value.copy(monthlyCalendarDate = Pair(month, year))
    }

    // A toast of a string resource; isError styles it as an error.
    fun showToast(messageResId: Int, isError: Boolean) {
        uiState.value = uiState.value.copy(
            toastDataConfig = ToastDataConfig(messageResId = messageResId, isVisible = true, isError = isError)
        )
    }

    // The next update of the goal progress (the daily goal) animates it.
    fun setUpdateGoalProgress(update: Boolean) {
        uiState.value = uiState.value.copy(shouldAnimateDailyGoal = update)
    }

    // Forgets the months the calendars keep, so each loads again when shown.
    fun updateMonthCalendar() {
        uiState.value = uiState.value.copy(monthlyCalendar = emptyMap(), mindMonthlyCalendar = emptyMap())
    }

    fun setWalkthroughActive(isActive: Boolean) {
        uiState.value = uiState.value.copy(isWalkthroughActive = isActive)
    }

    fun isWalkthroughVisible(): Boolean = uiState.value.isWalkthroughActive

    /** The whole home feed, as GetHomeDashboardUseCase mapped it, one section per field; its loading ends. */
    fun setSections(sections: HomeSectionsResult) {
        var state = uiState.value.copy(
            homeData = sections.homeData,
            homeTabDataList = sections.homeTabDataList,
            isLoading = false
        )
        sections.lastSessionsResult.ifSuccess { it?.let { state = state.copy(lastSessions = it) } }
        sections.treatmentStatusResult.ifSuccess { state = state.copy(treatmentStatus = it) }
        sections.nextSessionResult.ifSuccess { state = state.copy(todayPlanList = it.todayPlan()) }
        sections.updatePaymentResult.ifSuccess { state = state.copy(updatePayment = it) }
        sections.belreVelResult.ifSuccess { state = state.copy(belreVelStatus = it) }
        sections.badgesResult.ifSuccess { state = state.copy(badges = it?.badges ?: emptyList()) }
        sections.programGoalResult.ifSuccess { state = state.copy(programGoal = it) }
        sections.physicalTherapistResult.ifSuccess { state = state.copy(physicalTherapist = it) }
        sections.priroVelResult.ifSuccess { state = state.copy(priroVel = it) }
        sections.sessionsHistoryResult.ifSuccess { state = state.copy(sessionsHistory = it) }
        sections.totalStarsResult.ifSuccess { state = state.copy(totalStars = it) }
        sections.programStatusResult.ifSuccess { state = state.copy(programStatus = it) }
        sections.pendingActionsResult.ifSuccess { state = state.copy(pendingActions = it) }
        sections.schedulePickupResult.ifSuccess { state = state.copy(schedulePickup = it) }
        sections.onboardingCallResult.ifSuccess { state = state.copy(onboardingCall = it) }
        sections.cbtSessionsResult.ifSuccess { state = state.copy(cbtSessions = it) }
        sections.cbtProgramResult.ifSuccess { state = state.copy(cbtProgramGoal = it) }
        sections.goSessionResult.ifSuccess { state = state.copy(goSession = it) }
        sections.nextSteps.ifSuccess { state = state.copy(nextSteps = it) }
        sections.referralResult?.ifSuccess { state = state.copy(referralInformation = it) }
        sections.activitiesDays.ifSuccess { state = state.copy(mindWeeklyCalendar = it) }
        sections.reviewJourney.ifSuccess { state = state.copy(reviewJourney = it) }
        sections.weeklyCalendarResult.ifSuccess { state = state.copy(weeklyCalendar = it) }
        sections.syteNixAvailabilityResult.ifSuccess { state = state.copy(syteNixAvailability = it) }
        sections.draraRoResult.ifSuccess { state = state.copy(draraRo = it) }
        sections.streaksActivation.ifSuccess { state = state.copy(streaksActivation = it) }
        sections.streaks.ifSuccess { state = state.copy(streaks = it) }
        sections.getStarted.ifSuccess { state = state.withGetStarted(it) }
        sections.cvSession.ifSuccess { state = state.copy(cvSession = it) }
        sections.isKitDelivered?.let { state = state.copy(isKitDelivered = it) }
        uiState.value = state
    }

    fun setBadges(result: Result2<Badges?>) =
        result.ifSuccess { uiState.value = uiState.value.copy(badges = it?.badges ?: emptyList()) }

    fun setGetStarted(result: Result2<GetStartedSection?>) =
        result.ifSuccess { uiState.value = uiState.value.withGetStarted(it) }

    fun setOnboardingCall(result: Result2<OnboardingCall?>) =
        result.ifSuccess { uiState.value = uiState.value.copy(onboardingCall = it) }

    fun setPendingActions(result: Result2<PendingActions?>) =
        result.ifSuccess { uiState.value = uiState.value.copy(pendingActions = it) }

    fun setDraraRo(result: Result2<DraraRo?>) =
        result.ifSuccess { uiState.value = uiState.value.copy(draraRo = it) }

    fun setPhysicalTherapist(result: Result2<PTInfo?>) =
        result.ifSuccess { uiState.value = uiState.value.copy(physicalTherapist = it) }

    fun setPriroVel(result: Result2<PriroVel?>) =
        result.ifSuccess { uiState.value = uiState.value.copy(priroVel = it) }

    fun setWeeklyCalendar(result: Result2<WeeklyCalendar?>) =
        result.ifSuccess { uiState.value = uiState.value.copy(weeklyCalendar = it) }

    private inline fun <T> Result2<T>.ifSuccess(apply: (T) -> Unit) {
        if (this is Result2.Success) apply(data)
    }

    // Today's plan: the next session of each kind the program has, the completed ones last.
    private fun NextSession?.todayPlan() =
        if (this == null) emptyList()
        else listOfNotNull(pelvicSession, mindfulnessSession, movementSession).sortedWith(HomeSectionComparator())

    // The get-started card: its title and its items, the completed ones last (the sort is stable).
    private fun HomeDataUiState.withGetStarted(section: GetStartedSection?) = copy(
        getStartedSectionTitle = section?.title,
        getStartedSectionItems = if (section == null) emptyList() else listOfNotNull(
            section.onboardingCall,
            section.jalnoVan,
            section.kitVideo,
            section.ptInfo,
            section.academyVideo,
            section.unlockFirstReward
        ).sortedBy { it.isCompleted }
    )
}
