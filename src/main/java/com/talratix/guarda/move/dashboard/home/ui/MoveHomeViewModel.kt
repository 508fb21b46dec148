/*
 * Holds the state of the Move home screen and keeps it filled from repositories, preferences and
 * wearable sources, each read in its own coroutine started in init. Every update copies the
 * current MoveHomeState with one field changed and passes it to setState. The week overview, heart
 * rate, BelreVel and assessment loads all wait on refreshTrigger, which is fed by settings
 * changes. Several preference-driven steps rerun through observeSharedFlag whenever sharedFlag
 * changes. The two public methods turn loaded state into full-screen deeplinks.
 */
package com.talratix.guarda.move.dashboard.home.ui

import androidx.lifecycle.viewModelScope
import assessment.AssessmentRepository
import base.BaseViewModel
import com.talratix.guarda.R
import com.talratix.guarda.move.prescription.domain.WeekOverview
import dates.weekCalendar
import dialog.DialogState
import encoding.encodeDeeplinkArgument
import events.MoveHomeEvents
import flows.collectData
import flows.collectLatestData
import flows.onDataError
import flows.onDataLoading
import flows.onEachData
import heartrate.HeartRateRepository
import home.MoveHomeRepository
import homenavigation.HomeNavigationRepository
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import belrevel.BelreVelRepository
import kitdeliveryevents.BelreVelDetailsEvents
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mappers.toKitDeliveryDetails
import movehome.MoveHomeState
import navigation.AcademyNavigation
import navigation.NavigationOptions
import app.preferences2.MemberPreferences as AppSharedPreferences
import prescription.PrescriptionRepository
import wearableevents.WearableEvents
import wearablenotice.WearableNoticeNavigator
import wearablestate.GetWearableStateUseCase
import wearablesync.WearableSyncOrchestrator

/**
 * The opt-in covers flatMapLatest, which the week-based pipelines use.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MoveHomeViewModel @Inject constructor(
    private val moveHomeRepository: MoveHomeRepository,
    private val appSharedPreferences: AppSharedPreferences,
    private val moveHomeEvents: MoveHomeEvents,
    private val wearableEvents: WearableEvents,
    private val prescriptionRepository: PrescriptionRepository,
    private val wearableSyncOrchestrator: WearableSyncOrchestrator,
    private val getWearableStateUseCase: GetWearableStateUseCase,
    private val homeNavigationRepository: HomeNavigationRepository,
    private val wearableNoticeNavigator: WearableNoticeNavigator,
    private val heartRateRepository: HeartRateRepository,
    private val assessmentRepository: AssessmentRepository,
    private val belreVelRepository: BelreVelRepository,
    private val weekPlanRepository: PrescriptionRepository,
    private val belreVelDetailsEvents: BelreVelDetailsEvents,
) : BaseViewModel<MoveHomeState>() {

    /**
     * Replays its last emission so a late collector still gets a refresh. The combine pipelines
     * and the BelreVel and assessment loads do nothing until the first emission, which in this
     * class comes only from settingsChanges.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)
    private val weekStartFlag = MutableStateFlow(weekCalendar().get(Calendar.WEEK_OF_YEAR))
    /**
     * Holds the week-based year, not the calendar year, so it matches the week number: a
     * late-December day that falls in week 1 can get the next year.
     */
    private val weekYearFlag = MutableStateFlow(weekCalendar().weekYear)
    private val dialogState = DialogState()
    private val wearableFlag = MutableStateFlow(true)

    override fun initialState() = MoveHomeState()

    private val wearableInfoConfig = AcademyNavigation.DeeplinkConfig(
        scheme = R.string.deeplink_scheme,
        host = R.string.deeplink_host_move_wearable_info,
        presentation = NavigationOptions.Presentation.FULL_SCREEN,
    )
    private val firstPrescriptionConfig = AcademyNavigation.DeeplinkConfig(
        scheme = R.string.deeplink_scheme,
        host = R.string.deeplink_host_move_first_prescription,
    )
    /**
     * Points the week plan at next week, computed once when the ViewModel is built. Adding one
     * week to week 52 of a 52-week year gives week 1, and weekYear moves on with it.
     */
    private val weekPlanConfig = AcademyNavigation.DeeplinkConfig(
        scheme = R.string.deeplink_scheme,
        host = R.string.deeplink_host_move_week_plan,
        params = listOf(
            weekCalendar().apply { add(Calendar.WEEK_OF_YEAR, 1) }.get(Calendar.WEEK_OF_YEAR),
            weekCalendar().apply { add(Calendar.WEEK_OF_YEAR, 1) }.weekYear
        ),
        presentation = NavigationOptions.Presentation.FULL_SCREEN,
    )
    private val progressConfig = AcademyNavigation.DeeplinkConfig(
        scheme = R.string.deeplink_scheme,
        host = R.string.deeplink_host_progress,
        presentation = NavigationOptions.Presentation.FULL_SCREEN,
    )

    init {
        // Push permission is read once here and not observed afterwards.
        setState(
            state.value.copy(
                isPushPermissionGranted = appSharedPreferences.isPushPermissionGranted(),
            )
        )
        // Collection of wearableState starts only after startSync returns.
        viewModelScope.launch {
            wearableSyncOrchestrator.startSync()
            getWearableStateUseCase.wearableState.collect { wearable ->
                setState(state.value.copy(wearable = wearable))
            }
        }
        viewModelScope.launch {
            homeNavigationRepository.observe().collectData { navigation ->
                setState(state.value.copy(navigation = navigation))
            }
        }
        viewModelScope.launch {
            // flatMapLatest drops the previous repository stream whenever the week, year or
            // refresh changes, and distinctUntilChanged skips identical overviews. activeTime is
            // set before weekOverview, so each new value reaches state in two separate updates.
            combine(weekStartFlag, weekYearFlag, refreshTrigger) { week, year, _ -> week to year }
                .flatMapLatest { (week, year) -> prescriptionRepository.observeWeekOverview(week, year) }
                .distinctUntilChanged()
                .onDataLoading { setState(state.value.copy(isLoading = true)) }
                .onDataError { setState(state.value.copy(isLoading = false)) }
                .onEachData(::updateActiveTime)
                .collectData(::onWeekOverviewUpdated)
        }
        viewModelScope.launch {
            // Each weekPlanChanges emission cancels the previous sharedFlag observation and starts
            // a new one, so the dialog check reruns on changes from either source.
            appSharedPreferences.weekPlanChanges.collectLatest {
                observeSharedFlag {
                    // The plan counts as ready only when it was created for the coming week
                    dialogState.setVisible(
                        appSharedPreferences.isNextWeekPlanCreated &&
                            appSharedPreferences.nextWeekPlanWeekNumber == Calendar.getInstance(Locale.FRANCE).apply {
                                // The French locale gives Monday-first weeks with at least four
                                // days in the first week, and the zone comes from the default
                                // calendar. With today in week 12, the stored week number must be
                                // 13.
                                timeZone = Calendar.getInstance().timeZone
                                add(Calendar.WEEK_OF_YEAR, 1)
                            }.get(Calendar.WEEK_OF_YEAR)
                    )
                }
            }
        }
        viewModelScope.launch {
            // showWeekPlan is rewritten with the latest visibility value each time sharedFlag
            // changes. A new distinct visibility restarts that observation.
            appSharedPreferences.weekPlanVisibility.distinctUntilChanged().collectLatest { value ->
                observeSharedFlag {
                    setState(state.value.copy(showWeekPlan = value))
                }
            }
        }
        viewModelScope.launch {
            observeSharedFlag {
                // The notice flag is cleared before navigating, so a later sharedFlag change does
                // not open the notice again.
                if (appSharedPreferences.showWearableNotice) {
                    appSharedPreferences.showWearableNotice = false
                    navigateTo(wearableNoticeNavigator.create(false))
                }
            }
        }
        viewModelScope.launch {
            // Settings changes reload the week overview, heart rate, BelreVel and assessment
            // together.
            appSharedPreferences.settingsChanges.collectLatest {
                refreshTrigger.emit(Unit)
            }
        }
        viewModelScope.launch {
            // Uses the same week and refresh inputs as the overview pipeline, but has no loading
            // or error handling.
            combine(weekStartFlag, weekYearFlag, refreshTrigger) { week, year, _ -> week to year }
                .flatMapLatest { (week, year) -> heartRateRepository.observeHeartRateData(week, year) }
                .distinctUntilChanged()
                .collectData(::onHeartRateDataUpdated)
        }
        viewModelScope.launch {
            // collectLatest cancels an unfinished fetch when a newer refresh arrives, so only the
            // last result is stored; the assessment below loads the same way.
            refreshTrigger.collectLatest {
                setState(state.value.copy(belreVel = belreVelRepository.getBelreVel()))
            }
        }
        viewModelScope.launch {
            refreshTrigger.collectLatest {
                setState(state.value.copy(assessment = assessmentRepository.getAssessment()))
            }
        }
    }

    /**
     * Suspends for as long as sharedFlag is being collected, so each caller runs it in its own
     * coroutine. The block ignores the flag's value and runs once per distinct value.
     */
    private suspend fun observeSharedFlag(block: () -> Unit) {
        appSharedPreferences.sharedFlag.distinctUntilChanged().collectLatestData {
            block()
        }
    }

    private fun updateActiveTime(weekOverview: WeekOverview) {
        setState(state.value.copy(activeTime = weekOverview.activeTime))
    }

    private fun onWeekOverviewUpdated(weekOverview: WeekOverview) {
        setState(state.value.copy(weekOverview = weekOverview))
    }

    private fun onHeartRateDataUpdated(heartRateData: List<*>) {
        setState(state.value.copy(heartRateData = heartRateData))
    }

    /**
     * Does nothing while no assessment is loaded. Inside apply, type and id are the assessment's
     * own fields, and they are passed as the deeplink's two parameters.
     */
    fun showAssessment() {
        state.value.assessment?.apply {
            navigateTo(
                AcademyNavigation.DeeplinkConfig(
                    scheme = R.string.deeplink_scheme,
                    host = R.string.deeplink_host_move_assessment,
                    params = listOf(
                        type.id(), id
                    ),
                    presentation = NavigationOptions.Presentation.FULL_SCREEN,
                )
            )
        }
    }

    /**
     * The BelreVel is mapped to kit delivery details and encoded into a single deeplink argument.
     * Nothing happens while belreVel is null.
     */
    fun showBelreVelDetails() {
        state.value.belreVel?.let { belreVel ->
            val showEncodedBelreVelData = encodeDeeplinkArgument(toKitDeliveryDetails(belreVel))
            navigateTo(
                AcademyNavigation.DeeplinkConfig(
                    scheme = R.string.deeplink_scheme,
                    host = R.string.deeplink_host_kit_delivery_details,
                    params = listOf(showEncodedBelreVelData),
                    presentation = NavigationOptions.Presentation.FULL_SCREEN,
                )
            )
        }
    }

}
