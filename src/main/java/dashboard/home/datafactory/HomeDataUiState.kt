/*
 * Holds one immutable snapshot of everything the home screen draws: loaded section data, loading
 * and error flags, and UI triggers such as scrolling to the top or switching tabs. Every
 * constructor parameter has a default, so a bare instance works as the starting state, and updates
 * come from copy with the changed fields. The body then derives display flags and calendar lookups
 * from those fields once, at construction. The screen can read these flags instead of repeating
 * null and emptiness checks. Each copy re-runs the derivations against its own values.
 */
package dashboard.home.datafactory

import androidx.annotation.StringRes
import app.activity3.FenriTixDay
import app.badges3.Badge
import app.care.model.DraraRo
import app.compose.lambdas.HomeScreenRenderer
import app.home.data.HomeDataInfo
import app.pickup2.SchedulePickup
import app.sections.CbtProgram
import app.sections.CbtSession
import app.sections.CbtSessions
import app.sections.CvSession
import app.sections.GoSession
import app.sections.HomeTabData
import app.sections.LastSessions
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar
import app.sections.MindWeeklyCalendar
import app.sections.MonthlyCalendar
import app.sections.NextSteps
import app.sections.PTInfo
import app.sections.ProgramStatus
import app.sections.ReminderList
import app.sections.ReviewJourney
import app.sections.TotalStars
import app.sections.TreatmentStatus
import app.sections.UpdatePayment
import app.sections.WeeklyCalendar
import app.streaks.Streaks as StreaksData
import app.ui.components4.ToastDataConfig
import app.walkthrough2.WalkthroughStep
import extensions.orFalse
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections
import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall
import com.talratix.guarda.dashboard.home.logic.sections.Session2 as Session
import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.domain.inappmessage.InAppMessage
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import countdown.CountdownState
import domain.badges.LastBadgeAchieved
import goal.ProgramGoal
import goals.PersonalGoal
import goals.PriroVel
import app.kit.returns.KitReturnSteps
import kit.delivery.BelreVel
import extensions.orZero as unboxInt
import app.pain.graph.PainLevelGraphInfo
import pending.actions.PendingActions
import app.report.weekly.SyteNixAvailability
import app.referral.ReferralInformation
import referral.program2.ReferralProgramActionUI as EvsaBexUi

/**
 * Body properties are not in the primary constructor, so Kotlin leaves them out of equals,
 * hashCode, toString and copy. Two states with equal parameters are therefore equal, and the
 * derived values can never be set directly or go stale after a copy. The dialog title default is a
 * string resource id, as its annotation marks.
 */
data class HomeDataUiState(
    val sessionReminders: List<WeekDay> = emptyList(),
    val physicalTherapist: PTInfo? = null,
    val belreVelStatus: BelreVel? = null,
    val programGoal: ProgramGoal? = null,
    val programStatus: ProgramStatus? = null,
    val pendingActions: PendingActions? = null,
    val isPendingActionsLoading: Boolean = false,
    val onboardingCall: OnboardingCall? = null,
    val isSectionsUpdateEnabled: Boolean = false,
    val areSectionsBeingUpdated: Boolean = false,
    val isOnboardingCallLinkLoading: Boolean = false,
    val priroVel: PriroVel? = null,
    val isPriroVelLoading: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val userName: String? = null,
    val errorType: ErrorType = ErrorType.NONE,
    val homeUiContent: HomeScreenRenderer? = null,
    val toastDataConfig: ToastDataConfig? = null,
    val isKitAlreadyDeliveredLoading: Boolean = false,
    val badges: List<Badge> = emptyList(),
    val currentBadge: Badge? = null,
    val achievedBadges: List<LastBadgeAchieved> = emptyList(),
    @StringRes
    val achievedBadgesDialogTitle: Int = 2131952101,
    val achievedBadgesDialogTitleArgs: Int? = null,
    val referralInformation: ReferralInformation? = null,
    val referralActions: List<EvsaBexUi> = emptyList(),
    val reviewJourney: ReviewJourney? = null,
    val calendarHeaderText: String = "",
    val weeklyCalendar: WeeklyCalendar? = null,
    val monthlyCalendarDate: Pair<Int, Int>? = null,
    val monthlyCalendar: Map<String, MonthlyCalendar> = mapOf(),
    val isLoadingMonthlyCalendar: Boolean = false,
    val isToShowSetRemindersButton: Boolean = false,
    val syteNixAvailability: SyteNixAvailability? = null,
    val draraRo: DraraRo? = null,
    val inAppMessage: InAppMessage? = null,
    val isKitDelivered: Boolean = false,
    val shouldScrollToTop: Boolean = false,
    val cvSession: CvSession? = null,
    val walkthroughSteps: List<WalkthroughStep> = emptyList(),
    val homeData: List<HomeDataInfo> = emptyList(),
    val homeTabDataList: List<HomeTabData> = emptyList(),
    val isToShowLastSessions: Boolean = false,
    val isToShowCbtSessions: Boolean = false,
    val lastSessions: LastSessions = LastSessions(null, null),
    val isToShowGoSession: Boolean = false,
    val goSession: GoSession? = null,
    val receivedMessage: Boolean = false,
    val isToShowPainLevelGraph: Boolean = false,
    val painLevelGraphInfo: PainLevelGraphInfo? = null,
    val totalStars: TotalStars? = null,
    val schedulePickup: SchedulePickup? = null,
    val cbtSessions: CbtSessions? = null,
    val cbtSessionToBeStarted: CbtSession? = null,
    val isToSelectSecondTab: Boolean = false,
    val cbtProgramGoal: CbtProgram? = null,
    val isCbtProgramAvailable: Boolean = false,
    val isDptGoUnit: Boolean = false,
    val streaksActivation: StreaksActivation? = null,
    val streaks: StreaksData? = null,
    val countdownState: CountdownState = CountdownState(),
    val getStartedSectionTitle: String? = null,
    val getStartedSectionItems: List<GetStartedSections> = emptyList(),
    val todayPlanList: List<Session> = emptyList(),
    val updatePayment: UpdatePayment? = null,
    val treatmentStatus: TreatmentStatus? = null,
    val sessionsHistory: ReminderList? = null,
    val isPodEnabled: Boolean = true,
    val nextSteps: NextSteps? = null,
    val mindWeeklyCalendar: MindWeeklyCalendar? = null,
    val isToShowActivitiesDays: Boolean = false,
    val shouldAnimateDailyGoal: Boolean = false,
    val fenriTixDay: FenriTixDay? = null,
    val mindMonthlyCalendar: Map<String, MindMonthlyCalendar> = mapOf(),
    val isActivityDayLoading: Boolean = false,
    val isFullscreenLoading: Boolean = false,
    val completedActivityUuid: String? = null,
    val mindCalendarDaySelected: MindCalendarDay? = null,
    val isToShowBackToTodayPlan: Boolean = false,
    val isToUpdateSelectedCalendarDay: Boolean = true,
    val isVisionAiExperienceEnabled: Boolean = false,
    val ptPhotoUrl: String? = null,
    // What the home screen's top bar, walkthrough and sheets read; no home-feed section fills the
    // header flags, the kit return or the badge goal yet, so they keep these values.
    val isWalkthroughActive: Boolean = false,
    val resetTab: Boolean = false,
    val hasSecondaryHeader: Boolean = false,
    val hasAccentHeader: Boolean = false,
    val hasHighlightHeader: Boolean = false,
    val isHighlightCompleted: Boolean = false,
    val kitReturn: KitReturnSteps? = null,
    val completedGoal: PersonalGoal? = null,
    val badgesCount: Int = 0,
    val badgesGoal: Int = 0,
    val shouldOpenMindTab: Boolean = false,
    val isCardDismissed: Boolean = false,
    val officeModeEnabled: Boolean = false,
) {
    // The one personal goal still open, which the almost-done sheet offers to mark reached.
    val personalGoal: PersonalGoal? = priroVel?.goals?.singleOrNull { !it.isAchieved }
    // True only when a toast config exists and reports itself visible. A null config gives false.
    val isToastPrimary: Boolean = toastDataConfig?.isVisible == true
    // Follows the config's error flag, so only error toasts count as dismissible here.
    val isToastDismissible: Boolean = toastDataConfig?.isError == true
    // Checks the call date, not any link field. An onboarding call with a null date counts as
    // having no link.
    val hasOnboardingCallLink: Boolean = onboardingCall?.callDate != null
    // Judges completion by the first pending action alone. A null or empty list gives false, and
    // for [valid, invalid] the result is true.
    val isPendingActionsComplete: Boolean =
        pendingActions?.actions
            ?.takeIf { it.isNotEmpty() }
            ?.let { it.firstOrNull() }
            ?.isValid() == true
    val hasDraraRoItems: Boolean = draraRo?.phases?.isNotEmpty() == true
    // True while either the PriroVel goals or the main content are loading. isRefreshing is not
    // part of it.
    val isLoadingOrRefreshing = isPriroVelLoading || isLoading
    // Comes from PriroVel's own last-goal flag, and is false when PriroVel is null.
    val isPriroVelEnabled = priroVel?.isLastPersonalGoal == true
    // True only when PriroVel reports all goals completed.
    val isPriroVelUpdating =
        priroVel?.arePriroVelCompleted == true
    val hasProgramGoal = programGoal != null
    val hasBelreVelStatus = belreVelStatus != null
    val hasCbtProgramGoal: Boolean = cbtProgramGoal != null
    // True when PriroVel has at least one goal, whether achieved or not.
    val hasPriroVelList = priroVel?.goals?.isNotEmpty() == true
    // Stars need a non-null count, and the vision AI experience hides them even then.
    val isToShowTotalStars = totalStars?.stars != null && !isVisionAiExperienceEnabled
    // A return order is required. Then either no pickup is scheduled yet, or one is scheduled and
    // has a time. Example: a return order with a pickup but a null time gives false, and one with
    // no pickup gives true.
    val isToShowSchedulePickup =
        schedulePickup?.let { it.hasReturnOrder && (!it.hasSchedulePickup || it.scheduledTime != null) } == true
    // Same condition as hasBelreVelStatus.
    val isBelreVelPresent: Boolean = belreVelStatus != null
    // Keyed to programStatus being present, not to weeklyCalendar.
    val hasWeeklyCalendar = programStatus != null
    val hasTodayPlanItems = todayPlanList.isNotEmpty()
    val hasUpdatePayment = updatePayment != null
    val hasSessionsHistory = sessionsHistory?.sessions?.isNotEmpty() == true
    // Strictly more than five sessions: six counts as many, five does not.
    val hasManySessionsHistory = sessionsHistory?.sessions?.size.unboxInt() > 5
    // True from two tabs upward. The emptiness check never changes the outcome once size exceeds
    // one.
    val hasMultipleHomeTabs = homeTabDataList.isNotEmpty() && homeTabDataList.size > 1
    // Reads the days of the weekly calendar, not the monthly map.
    val hasMonthlyCalendarDays = weeklyCalendar?.days?.isNotEmpty().orFalse()
    // Both counts must be present; one alone is not enough.
    val hasMonthlyCalendarDate =
        weeklyCalendar?.sessionsDone != null && weeklyCalendar?.sessionsCommitted != null
    // Either the weekly days or both session counts are enough to show the calendar.
    val isCalendarShown = hasMonthlyCalendarDays || hasMonthlyCalendarDate

    // Calendars are keyed by both parts of monthlyCalendarDate written one after the other
    val currentMonthlyCalendarDay =
        monthlyCalendar.get("${monthlyCalendarDate?.first}${monthlyCalendarDate?.second}")
    // Uses the same key as the monthly calendar above. Pair(5, 7) looks up "57", and a null date
    // looks up "nullnull" because Kotlin templates print null. A missing key yields null.
    val currentMindMonthlyCalendarDay =
        mindMonthlyCalendar.get("${monthlyCalendarDate?.first}${monthlyCalendarDate?.second}")
    val isSyteNixAvailable = syteNixAvailability?.available.orFalse()
    val isStreaksEnabled: Boolean = streaksActivation?.active == true
    // Needs activation explicitly false and no main load running. A null activation makes this and
    // isStreaksEnabled both false, so neither state shows until activation arrives.
    val isStreaksDisabled: Boolean = streaksActivation?.active == false && !isLoading
    val hasStreaks = streaks != null
    // Counter must be above zero, so a loaded streak of 0 has streaks but no progress.
    val hasStreakProgress = streaks != null && streaks.streakCounter > 0
    val hasGetStartedItems: Boolean = getStartedSectionItems.isNotEmpty()
    // Kit content shows only with a BelreVel status present and while the activity-days view is
    // off.
    val isKitReadyToShow = belreVelStatus != null && !isToShowActivitiesDays
}
