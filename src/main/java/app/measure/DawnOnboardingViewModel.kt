/*
 * Drives the onboarding entry screen. Creation starts three independent coroutines: one loads the
 * onboarding status and picks a start route, one connects calendar providers when no calendar
 * connection is active, and one runs initRevenueCat. Their updates to state may land in any order.
 * Route selection waits a fixed delay and then reads the subscription flag from state.
 */
package app.measure

import androidx.lifecycle.viewModelScope
import app.cv.session.GetExerciseDetailsUseCase
import app.mind.session.FenriTixRepository
import app.mind.session.WeatherDisplay
import app.navigation12.BaseStateViewModel
import app.navigation6.AssessmentRoute
import app.navigation6.ChatDestination
import app.navigation6.PaymentRoute
import app.navigation6.RoutinesRoute
import app.navigation6.SetupRoute
import app.navigation6.VideoRoute
import app.preferences2.DawnPreferences
import app.result.Result2
import app.subscription.logic.SubscriptionManager
import com.talratix.guarda.dawn.onboarding.logic.onboarding.OnboardingStatus
import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import work.unfinished.DismissTutorialRef
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DawnOnboardingViewModel(
    private val onboardingRepository: GetExerciseDetailsUseCase,
    private val calendarConnectionRepository: FenriTixRepository,
    private val calendarProvidersSource: WeatherDisplay,
    private val calendarConnectService: DismissTutorialRef,
    private val subscriptionManager: SubscriptionManager,
    private val dawnPreferences: DawnPreferences,
): BaseStateViewModel<DawnOnboardingUiState>() {


    /**
     * Fetches the onboarding summary in its own coroutine and stores it; only with withDelay does
     * it then end loading and map the status to a start destination. An ErrorResult calls onError,
     * which by default is showGenericError; any other non-success result changes nothing.
     */
    private fun loadOnboardingStatus(
        withDelay: Boolean = false,
        onError: () -> Unit = { showGenericError() }
    ) {
        viewModelScope.launch {
            val result = onboardingRepository.fetchExerciseSummary()
            if (result is Result2.Success) {
                val onboarding = result.data
                // With the delay, even the onboarding data is stored only after the 1500 ms wait.
                if (withDelay) delay(REFRESH_DELAY)
                updateState { copy(onboarding = onboarding) }
                // Only the delayed load resolves the start destination
                if (withDelay) {
                    updateState { copy(isLoading = false, isError = false) }
                    when(onboarding.status) {
                        OnboardingStatus.ASSESSMENT -> {
                            // ASSESSMENT needs a non-empty assessment list; a null or empty list
                            // sets isError instead of a route.
                            if (onboarding.assessment != null && onboarding.assessment?.isNotEmpty() == true) {
                                updateState { copy(startDestination = AssessmentRoute) }
                            } else {
                                updateState { copy(isLoading = false, isError = true) }
                            }
                        }
                        OnboardingStatus.ROUTINES -> {
                            if (onboarding.routines != null && onboarding.routines?.isNotEmpty() == true) {
                                updateState { copy(startDestination = RoutinesRoute) }
                            } else {
                                updateState { copy(isLoading = false, isError = true) }
                            }
                        }
                        OnboardingStatus.PAYMENT -> {
                            // Reads isMemberSubscribed as it stands in state at this moment; for
                            // example, flavorUtils enabled and not subscribed gives VideoRoute,
                            // and any other combination gives PaymentRoute.
                            val shouldNavToVideo = subscriptionManager.flavorUtils.isEnabled() && !state.value.isMemberSubscribed
                            val route = if (shouldNavToVideo) VideoRoute else PaymentRoute
                            updateState { copy(startDestination = route) }
                        }
                        OnboardingStatus.SETUP -> {
                            updateState { copy(startDestination = SetupRoute) }
                        }
                        OnboardingStatus.COMPLETED -> {
                            // Completed onboarding navigates at once and leaves startDestination
                            // null; isLoading was already cleared above.
                            navigateTo(route = ChatDestination.topBarConfig)
                        }
                        else -> {
                            updateState { copy(isLoading = false, isError = true) }
                        }
                    }
                }
            }
            if (result is Result2.ErrorResult) {
                onError()
            }
        }
    }

    /**
     * Loads the provider list and connects each provider in turn; a failed fetch ends quietly and
     * leaves the providers in state unchanged.
     */
    private suspend fun getCalendarProviders(){
        val showGoogle = dawnPreferences.showGoogleIntegration.get()
        val result = calendarProvidersSource.fetchWeekList()
        if (result !is Result2.Success) return

        // Google is skipped unless its integration is enabled
        result.data
            .filterNot { (it.provider == CalendarProvider.GOOGLE.provider) && !showGoogle }
            .forEach { calendarProvider ->
                connectCalendarProvider(calendarProvider)
            }
    }

    /**
     * Copies the current provider list, then appends this provider only if connecting succeeds,
     * after writing the returned string into its url. Because calls run one at a time, each copy
     * already holds earlier successes; a failed connect just drops the provider.
     */
    private suspend fun connectCalendarProvider(calendarProvider: CalendarProvider) {
        val calendarProvidersTemp = state.value.calendarProviders.toMutableList()
        val connectCalendarSourceResult = calendarConnectService.connect(calendarProvider.provider)
        if (connectCalendarSourceResult is Result2.Success<String>) {
            calendarProvider.url = connectCalendarSourceResult.data
            calendarProvidersTemp.add(calendarProvider)
            updateState { copy(calendarProviders = calendarProvidersTemp) }
        }
    }

    init {
        loadOnboardingStatus(withDelay = true)
        viewModelScope.launch {
            // Providers are fetched only for a successful result with a non-null status other than
            // ACTIVE; an error or a null status leaves the list empty.
            val connectionStateResult = calendarConnectionRepository.getConnectionStatus()
            if (connectionStateResult is Result2.Success){
                val status = connectionStateResult.data
                status?.let {
                    if (it != CalendarConnectionStatus.ACTIVE){
                        getCalendarProviders()
                    }
                }
            }
        }
        viewModelScope.launch {
            this@DawnOnboardingViewModel.initRevenueCat()
        }
    }

    /**
     * Each read builds a new default state: loading, no error and no route.
     */
    override val uiState: DawnOnboardingUiState
        get() = DawnOnboardingUiState()

    companion object {
        private val REFRESH_DELAY = 1500.toDuration(DurationUnit.MILLISECONDS)
        const val DEFAULT_INDEX = 0
    }
}
