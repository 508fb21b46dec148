/*
 * Shows a weekly progress report as a sequence of pages. It loads the report once on creation and
 * moves forward on a member tap or when a per-page countdown runs out. onTap works in two phases:
 * it first marks the page as ending, then 1200 ms later calls itself again to switch pages. Each
 * switch restarts the countdown, which also drives a 0 to 1 progress flow. Page views, taps and
 * referral display are logged along the way, and the action page's buttons leave the report
 * through navigation events.
 */
package weekly.report

import app.analytics6.AnalyticsTracker
import app.hub.launchAfterDelay
import extensions.orZero
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import app.result.Result2.ErrorResult
import app.result.Result2.Success
import app.links.buildQueryParams
import app.links.createDialog
import app.share.PausableCountdown
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNix
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixActionType
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import java.text.DecimalFormat
import localization.LocalizedStrings
import weekly.report.analytics.WeeklyProgressReportAnalytics
import weekly.report.navigation.ViewEvent
import usecases2.GetSyteNixUseCase

class SyteNixViewModel(
    private val reportRepository: GetSyteNixUseCase,
    private val scheduler: PausableCountdown,
    private val syteNixEvents: WeeklyProgressReportAnalytics,
    internal val appSharedPreferences: MemberPreferences,
    private val stringProvider: LocalizedStrings,
    private val cvPreferences: CvPreferences,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<SyteNixUiState>() {
    /**
     * True only when the report's intro says the member had sessions; it sets the intro page's
     * analytics name and whether the first page counts down.
     */
    private var hasSessions: Boolean = false
    /**
     * Elapsed seconds for tap analytics are measured from this, and it is reset when a page
     * appears or a tap is handled.
     */
    private var pageStartMillis: Long = 0L
    private var lastTapMillis: Long = 0L
    private val reportDurationMillis = 13_600L
    /**
     * Fraction of the current page's countdown that has passed, from 0 to 1.
     */
    private val progressState = MutableStateFlow(0f)
    val progress = progressState.asStateFlow()


    init {
        // Loading stays set until handleWeeklyReportSuccess clears it, so on an error or any other
        // result it is never cleared.
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            getReportInfo()
        }
    }

    /**
     * Returns null when there is no report or action, or when the action type is not listed.
     */
    private fun ctaKeyForAction(): String? {
        val actionType = state.value.syteNix?.action?.type
        return when (actionType) {
            SyteNixActionType.RENRAVO -> "cta_renravo"
            SyteNixActionType.REFERRAL -> "cta_referral"
            SyteNixActionType.RATE_EXPERIENCE -> "cta_nps"
            SyteNixActionType.SHARE_TESTIMONIAL -> "cta_testimonial"
            else -> null
        }
    }

    /**
     * Returns null while the report is not loaded or when index falls outside the pages. For the
     * action page it also logs "Referral Displayed" whenever the action is a referral with a
     * mapped button type, so every call for that page (page view, tap, close) logs it again.
     */
    private fun pageAnalyticsName(index: Int): String? {
        val pages = state.value.syteNix?.availablePages ?: return null
        val page = pages.getOrNull(index) ?: return null
        return when (page) {
            SyteNixPage.INTRO_PAGE -> if (hasSessions) "intro_page" else "intro_page_no_sessions"
            SyteNixPage.BADGES_PAGE -> "badges_page"
            SyteNixPage.ACADEMY_PAGE -> "academy_page"
            SyteNixPage.PERSONAL_GOALS_PAGE -> "personal_goals_page"
            SyteNixPage.SESSIONS_PAGE -> "sessions_page"
            SyteNixPage.ACTION_PAGE -> {
                val action = state.value.syteNix?.action
                if (action?.type == SyteNixActionType.REFERRAL) {
                    val activePrograms = appSharedPreferences.activePrograms
                    val referralType = action.metadata?.referralProgram?.buttonType
                    // Any unlisted or null button type gives null, and then no event is logged.
                    val firebaseType = when (referralType) {
                        ReferralType.MEMBER_INVITATION -> "coworker"
                        ReferralType.FAMILY_INVITATION -> "family"
                        ReferralType.MULTIPLE -> "family_coworker"
                        ReferralType.MULTIMODE -> "family_invitation"
                        else -> null
                    }
                    if (firebaseType != null) {
                        syteNixEvents.analytics.logEventWithDefaults(
                            eventName = "Referral Displayed",
                            data = mapOf(
                                "program_name" to activePrograms,
                                "condition" to "weekly_report",
                                "referral_type" to firebaseType,
                            ),
                        )
                    }
                }
                ctaKeyForAction()
            }
        }
    }

    fun scheduleAutoAdvance() {
        // Cancelling first ensures only one countdown drives progress and auto-advance.
        progressState.value = 0f
        scheduler.cancel()
        scheduler.start(
            initialMillis = reportDurationMillis,
            doOnTick = { remainingMillis ->
                progressState.value = 1f - remainingMillis / reportDurationMillis.toFloat()
            },
            doOnFinish = { onTap(false) },
        )
    }

    fun onCloseTapped() {
        val page = pageAnalyticsName(state.value.screenIndex)
        // When there is no page name (report not loaded), the tap event is skipped but the report
        // still closes.
        val seconds = formatElapsedSeconds(System.currentTimeMillis(), pageStartMillis)
        page?.let { syteNixEvents.trackTap("MA_weekly_report_tap_close", it, seconds) }
        navigateTo(ViewEvent.ReportClosed)
    }

    /**
     * The action page's button opens the step its action names, from the weekly report: the NPS survey, the
     * testimonial form, or the goal plan's form in the action's category. A referral has no step here yet (README).
     */
    fun onActionPrimaryButtonClick() {
        val action = state.value.syteNix?.action ?: return
        val direction = when (action.type) {
            SyteNixActionType.RATE_EXPERIENCE -> NavDirection.NavigateToActivityDirection(
                hostResource = 2131960233,
                queries = listOf("origin" to NpsOrigin.WEEKLY_REPORT_CTA.value),
            )
            SyteNixActionType.SHARE_TESTIMONIAL -> NavDirection.NavigateToActivityDirection(
                hostResource = 2131960267,
                paths = listOf(TestimonialOrigin.WEEKLY_REPORT.value),
            )
            SyteNixActionType.RENRAVO -> createDialog(
                buildQueryParams(
                    mainCategory = action.metadata?.category,
                    subCategory = action.metadata?.subcategory,
                    entryPoint = RenravoEntryPoint.WEEKLY_REPORT.id,
                ),
            )
            SyteNixActionType.REFERRAL -> return
        }
        navigateTo(direction)
    }

    /** The action page's "Continue": the action page is the report's last, so the report closes. */
    fun onActionTextButtonClick() {
        navigateTo(ViewEvent.ReportClosed)
    }

    fun onTap(isFromTap: Boolean) {
        val current = state.value.screenIndex
        val isAnimationEnding = state.value.isAnimationEnding
        val pages = state.value.syteNix?.availablePages
        // The next index is capped at the page count, and with no page list the cap is null,
        // leaving no upper bound. Example: with 3 pages and current 2, nextIndex is 3, which
        // closes the report below.
        val nextIndex = (current + 1).coerceIn(0, pages?.size)

        // Taps during the 1200 ms ending phase are ignored, so a double tap cannot skip a page.
        if (isFromTap && isAnimationEnding) return

        if (isFromTap) {
            val page = pageAnalyticsName(current)
            val sinceLast = formatElapsedSeconds(System.currentTimeMillis(), pageStartMillis)

            page?.let {
                syteNixEvents.trackTap("MA_weekly_report_tap_next", it, sinceLast)
            }
        }
        if (isAnimationEnding) {
            val currentPage = pages?.get(current)
            // The action page never advances by timer or tap; it is left only through its buttons
            // or close, and this early return leaves the page timer unchanged.
            if (currentPage == SyteNixPage.ACTION_PAGE) return

            if (nextIndex >= pages?.size.orZero()) {
                // No more pages after the current one, end report
                navigateTo(ViewEvent.ReportClosed)
                return
            }

            // The next page is the referral action page
            val currentReport = state.value.syteNix
            // This check uses the new index, so the flag is cleared as the action page is entered.
            if (currentReport != null && currentReport.availablePages[nextIndex] == SyteNixPage.ACTION_PAGE) {
                val actionType = currentReport.action?.type
                if (actionType == SyteNixActionType.REFERRAL) {
                    // The wizard flag is cleared before the referral page appears.
                    appSharedPreferences.showQuaviTix = false
                }
            }

            updateState {
                copy(
                    isAnimationEnding = false,
                    screenIndex = nextIndex,
                )
            }
            syteNixEvents.trackPageView(pageAnalyticsName(nextIndex))
            // The countdown restarts for every page after the first, whether or not the member had
            // sessions.
            scheduleAutoAdvance()
        } else {
            // First phase: stopping the countdown keeps it from firing a second advance during the
            // ending delay.
            scheduler.cancel()
            viewModelScope.launch {
                updateState { copy(isAnimationEnding = true) }
                // The delayed call sees isAnimationEnding set and performs the switch.
                launchAfterDelay(1200L) {
                    onTap(false)
                }
            }
        }

        // Reached after either phase, so the timer restarts both when the ending begins and when
        // the new page appears.
        pageStartMillis = System.currentTimeMillis()
        lastTapMillis = pageStartMillis
    }


    override val uiState: SyteNixUiState get() = SyteNixUiState()

    // region
    private suspend fun getReportInfo() {
        // On Success the data is passed on, and on ErrorResult a retry is requested; any other
        // result changes nothing.
        when (val syteNix = reportRepository()) {
            is Success -> {
                viewModelScope.launch {
                    handleWeeklyReportSuccess(
                        syteNix = syteNix.data,
                    )
                }
            }

            is ErrorResult -> navigateTo(
                ViewEvent.RetryNeeded
            )

            else -> {}
        }
    }

    // The report loaded: it shows from its first page, which counts down to the next one only
    // when the member had sessions this week.
    private fun handleWeeklyReportSuccess(syteNix: Any?) {
        val report = syteNix as SyteNix
        hasSessions = report.intro?.hasSessions == true
        updateState { copy(syteNix = report, isLoading = false) }
        // This is logged after the state holds the report, because pageAnalyticsName reads the
        // pages from state.
        syteNixEvents.trackPageView(pageAnalyticsName(0))
        pageStartMillis = System.currentTimeMillis()
        lastTapMillis = pageStartMillis
        if (hasSessions) {
            scheduleAutoAdvance()
        }
    }
    // endregion

    companion object {

        /**
         * Formats elapsed seconds with at most one decimal digit, using the default locale's
         * separator. Example: 1500 ms gives "1.5" and 12000 ms gives "12".
         */
        fun formatElapsedSeconds(
            nowMillis: Long,
            startMillis: Long
        ): String {
            val elapsedSeconds = (nowMillis - startMillis) / 1000f
            return DecimalFormat("#.#").format(elapsedSeconds)
        }
    }
}
