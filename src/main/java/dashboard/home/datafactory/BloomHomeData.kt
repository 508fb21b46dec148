/*
 * Turns a HomeSectionsResult into this variant's Compose home screen state. loadHomeData walks
 * each section result in a fixed order. It copies successful data into uiState and calls
 * showFallbackHomeScreenScegment on empty, error or null data, while Loading leaves state alone.
 * Each update copies the current HomeDataUiState, so fields set by earlier sections survive later
 * ones. Next-session and get-started items are sorted so unfinished entries come first, and the
 * pelvic session state is kept in BloomPreferences to decide whether its availability dialog
 * shows.
 */
package dashboard.home.datafactory

import app.datetime.DateFormatter
import app.dashboard.badges.BadgesHomeData
import app.dashboard.sections.GetHomeDashboardUseCase
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.storage.bloom.BloomPreferences
import app.result.Result2
import app.result.ResultEmpty
import app.sections.HomeSectionsResult
import app.sections.PTInfo
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedItem
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection
import com.talratix.guarda.dashboard.home.logic.sections.NextSession
import com.talratix.guarda.dashboard.home.logic.sections.PelvicSessionState
import androidx.compose.runtime.mutableStateOf

class BloomHomeData(
    appSharedPreferences: AppSharedPreferences,
    getHomeDashboardUseCase: GetHomeDashboardUseCase,
    private val bloomPreferences: BloomPreferences,
    badgesHomeData: BadgesHomeData,
    dateFormatter: DateFormatter,
) :
    HomeData(getHomeDashboardUseCase, appSharedPreferences, dateFormatter, badgesHomeData) {

    /**
     * This is the single state holder read by Compose. Every write below replaces it with a copy,
     * so only the named fields change.
     */
    override val uiState = mutableStateOf(HomeDataUiState())

    override fun showLoadingState() {
        // The prompt flag is forced on while loading, and showReadyState later resolves it from
        // preferences.
        uiState.value = uiState.value.copy(
            shouldShowPersonalElectronicPromptDialog = true
        )
    }

    override fun showReadyState() {
        // Once ready, the prompt stays visible only while no first reminder has been set.
        uiState.value = uiState.value.copy(
            shouldShowPersonalElectronicPromptDialog = !appSharedPreferences.hasSetFirstReminder
        )
    }

    override fun onSummaryResult(result: Result2<PTInfo>) {
        when (result) {
            is ResultEmpty,
            is Result2.ErrorResult -> Unit

            is Result2.Loading -> Unit
            is Result2.Success -> {
                // A successful result with null data is ignored here, unlike the section handlers
                // in loadHomeData, which fall back.
                result.data?.let {
                    uiState.value = uiState.value.copy(summaryResult = it)
                }
            }
        }
    }

    override suspend fun loadHomeData(homeSectionsResult: HomeSectionsResult) {
        updateOnboardingCall(result = homeSectionsResult.onboardingCallResult)

        // Every section below follows the same pattern: data is stored, while null data, empty and
        // error results each call the fallback. Several failing sections therefore call it several
        // times in one load.
        when (val belreVelResult = homeSectionsResult.belreVelResult) {
            is Result2.Success -> {
                belreVelResult.data?.let {
                    uiState.value =
                        uiState.value.copy(
                            belreVel = it
                        )
                } ?: showFallbackHomeScreenScegment()
            }

            is ResultEmpty,
            is Result2.ErrorResult -> showFallbackHomeScreenScegment()

            is Result2.Loading -> Unit
        }

        when (val treatmentStatusResult = homeSectionsResult.treatmentStatusResult) {
            is Result2.Success -> {
                treatmentStatusResult.data?.let { treatmentStatus ->
                    uiState.value =
                        uiState.value.copy(
                            treatmentStatus = treatmentStatus
                        )
                    // The reminders dialog opens only when it is not blocked, has not been shown
                    // before, no first reminder exists and at least one session is completed. With
                    // completedSessions of 0 it stays hidden even on a first visit.
                    if (!isRemindersDialogBlocked && !appSharedPreferences.hasShownSetRemindersDialog && !appSharedPreferences.hasSetFirstReminder && treatmentStatus.completedSessions > 0) {
                        remindersDialog.setVisible(true)
                    }
                } ?: showFallbackHomeScreenScegment()
            }

            is ResultEmpty,
            is Result2.ErrorResult -> showFallbackHomeScreenScegment()

            is Result2.Loading -> Unit
        }

        updateStreaksActivation(result = homeSectionsResult.streaksActivation)

        when (val nextSessionResult = homeSectionsResult.nextSessionResult) {
            is Result2.Success -> {
                nextSessionResult.data?.let { nextSession -> loadNextSessionContent(nextSession = nextSession) }
                    ?: showFallbackHomeScreenScegment()
            }

            is ResultEmpty,
            is Result2.ErrorResult -> showFallbackHomeScreenScegment()

            is Result2.Loading -> Unit
        }

        when (val updatePaymentResult = homeSectionsResult.updatePaymentResult) {
            is Result2.Success -> {
                updatePaymentResult.data?.let {
                    uiState.value = uiState.value.copy(updatePaymentResult = it)
                } ?: showFallbackHomeScreenScegment()
            }

            is ResultEmpty,
            is Result2.ErrorResult -> showFallbackHomeScreenScegment()

            is Result2.Loading -> Unit
        }

        when (val programGoalResult = homeSectionsResult.programGoalResult) {
            is Result2.Success -> {
                programGoalResult.data?.let {
                    uiState.value = uiState.value.copy(programGoal = it)
                } ?: showFallbackHomeScreenScegment()
            }

            is ResultEmpty,
            is Result2.ErrorResult -> showFallbackHomeScreenScegment()

            is Result2.Loading -> Unit
        }

        when (val sessionsHistoryResult = homeSectionsResult.sessionsHistoryResult) {
            is Result2.Success -> {
                sessionsHistoryResult.data?.let {
                    uiState.value = uiState.value.copy(reminderList = it)
                } ?: showFallbackHomeScreenScegment()
            }

            is ResultEmpty,
            is Result2.ErrorResult -> showFallbackHomeScreenScegment()

            is Result2.Loading -> Unit
        }

        // The remaining sections go through the shared helpers in this order, with the get-started
        // section handled last.
        updateBadges(result = homeSectionsResult.badgesResult)
        onSummaryResult(result = homeSectionsResult.summaryResult)
        updatePendingActions(result = homeSectionsResult.pendingActionsResult)
        updatePriroVel(result = homeSectionsResult.priroVelResult)
        updateProgramStatus(result = homeSectionsResult.programStatusResult)
        updateDraraRo(result = homeSectionsResult.draraRoResult)
        updateSyteNix(result = homeSectionsResult.syteNixAvailabilityResult)
        updateWeeklyCalendar(result = homeSectionsResult.weeklyCalendarResult)
        updateReferral(result = homeSectionsResult.referralResult)
        updateStreaks(result = homeSectionsResult.streaks)
        onHomeSectionsLoaded(result = homeSectionsResult.getStarted)
    }

    override fun onHomeSectionsLoaded(result: Result2<GetStartedSection?>) {
        when (result) {
            is Result2.Success -> {
                // Null items are dropped before sorting, so the collection holds from zero to
                // three entries. The header is stored separately from the items.
                result.data?.let { welcomeHomeGetStartedSection ->
                    uiState.value =
                        uiState.value.copy(
                            getStartedSection = welcomeHomeGetStartedSection.header,
                            getStartedSectionCollectionItems = listOfNotNull(
                                welcomeHomeGetStartedSection.primaryItem,
                                welcomeHomeGetStartedSection.secondaryItem,
                                toOnboardingCallSection(welcomeHomeGetStartedSection.onboardingCall),
                            ).sortedWith(
                                BloomSectionComparator(),
                            ),
                        )
                } ?: showFallbackHomeScreenScegment()
            }

            is ResultEmpty,
            is Result2.ErrorResult -> showFallbackHomeScreenScegment()

            is Result2.Loading -> Unit
        }
    }

    /**
     * Orders get-started items with incomplete ones first. For o1 completed and o2 not,
     * compareValues(true, false) is positive, so o1 moves after o2. Equal states compare as 0, and
     * the stable sortedWith keeps their original relative order.
     */
    internal class BloomSectionComparator : Comparator<GetStartedItem> {
        override fun compare(o1: GetStartedItem, o2: GetStartedItem): Int {
            val syncCompletedState = !o2.isCompleted
            val syncCompletedState2 = !o1.isCompleted
            return compareValues(syncCompletedState, syncCompletedState2)
        }
    }

    suspend fun loadNextSessionContent(nextSession: NextSession) {
        // Collects the pelvic, mindfulness and movement sessions in that order and drops any that
        // are missing. It then sorts unfinished sessions ahead of finished ones, so [done pelvic,
        // open movement] becomes [open movement, done pelvic].
        val nextSessionCollectionItems = listOfNotNull(
            nextSession.pelvicSession,
            nextSession.mindfulnessSession,
            nextSession.movementSession,
        ).sortedWith(
            HomeSectionComparator(),
        )

        // The dialog check runs before the list is published. When there is no pelvic session the
        // state is null, so the else branch lets the stored flag decide visibility.
        handleAvailablePelvicSessionDialogStatus(nextSession.pelvicSession?.state)

        uiState.value = uiState.value.copy(
            nextSessionCollectionItems = nextSessionCollectionItems,
        )
    }

    /**
     * A LOCKED state only records the flag and leaves the dialog untouched. A later load where the
     * session is no longer locked then reads true and shows the dialog.
     */
    suspend fun handleAvailablePelvicSessionDialogStatus(pelvicSessionState: PelvicSessionState?) {
        if (pelvicSessionState == PelvicSessionState.LOCKED) {
            // A locked session stores the availability flag; otherwise the stored flag drives the dialog.
            bloomPreferences.pelvicSessionAvailable.set(true)
        } else {
            pelvicSessionAvailableDialog.setVisible(
                bloomPreferences.pelvicSessionAvailable.get(),
            )
        }
    }
}
