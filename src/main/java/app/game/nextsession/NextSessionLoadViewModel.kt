/*
 * Loads the next session for the route's session type as soon as the view model is created, then
 * navigates onward or shows an error. Non-pelvic sessions go to one fixed destination. Pelvic
 * sessions branch on whether the response marks a form session, whether the type is a pod type,
 * and on the form-enabled flag combined with an onboarding preference. The route's entry point
 * decides whether this screen is closed on navigation, and only in the non-form branches. The
 * request is launched only from init.
 */
package app.game.nextsession

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.navigation17.GameIntroSteps
import app.navigation17.NextSessionLoadRoute
import app.navigation17.LorraLiaWelsaRoScreen
import app.navigation17.JalnoVanEvveVioRoute
import app.navigation18.TransitionFactory
import app.result.Result2
import app.session.logic.GetNextSessionUseCase
import app.session6.JalnoVanFormResponse
import app.storage.bloom.BloomPreferences
import bloom.navigation.model.JalnoVanForm
import bloom.navigation.model.JalnoVanOption
import bloom.navigation.model.JalnoVanQuestion
import com.talratix.guarda.bloom.navigation.CommonSessionScreens
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.domain.session.BloomSessionEntryPoint
import com.talratix.guarda.domain.session.BloomSessionType
import extensions.orFalse
import kotlinx.coroutines.launch

internal class NextSessionLoadViewModel(
    private val sessionRepository: GetNextSessionUseCase,
    private val bloomPreferences: BloomPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<NextSessionLoadUiState>() {

    /**
     * Route arguments are decoded from the saved state once, at construction, and supply the
     * session type and entry point used below.
     */
    private val route: NextSessionLoadRoute = savedStateHandle.toRoute()
    private val sessionType: BloomSessionType = route.sessionType
    private val entryPoint: BloomSessionEntryPoint = route.entryPoint

    /**
     * Computed once; it selects which session object supplies the form-enabled flag and which
     * destination a non-form pelvic session opens.
     */
    private val isPod: Boolean = sessionType.isPod()

    init {
        // Starts in the loading state before the request is launched, so the content shows the
        // loading indicator.
        updateState { NextSessionLoadUiState(isError = false) }
        viewModelScope.launch {
            val result = sessionRepository(sessionType)
            // Both an error result and Loading lead to the error state.
            when (result) {
                is Result2.Success -> {
                    val sessionResponse = result.data
                    // Non-pelvic sessions ignore the response data and go to a fixed destination
                    // without the close-current flag.
                    if (!sessionType.isPelvicSession()) {
                        navigateTo(SessionDestinations.otherWelsaRoDirection)
                    } else {
                        // The form-enabled flag comes from podSession for pod types and from
                        // lorraLiaSession otherwise; a null isJalnoVanSession counts as false.
                        navigateToPelvicSession(
                            isJalnoVanEnabled = if (isPod) {
                                sessionResponse.podSession.isJalnoVanEnabled()
                            } else {
                                sessionResponse.lorraLiaSession.isJalnoVanEnabled()
                            },
                            isJalnoVanSession = sessionResponse.isJalnoVanSession.orFalse(),
                            jalnoVanFormResponse = sessionResponse.jalnoVanForm
                        )
                    }
                }

                is Result2.ErrorResult, Result2.Loading -> updateState { NextSessionLoadUiState(isError = true) }
            }
        }
    }

    private suspend fun navigateToPelvicSession(
        isJalnoVanEnabled: Boolean,
        isJalnoVanSession: Boolean,
        jalnoVanFormResponse: JalnoVanFormResponse?
    ) {
        // This screen is closed on navigation unless the entry point is home or the activation
        // journey; e.g. from home, toCloseCurrentRoute is false.
        val shouldPopNextSessionLoad = !entryPoint.isHome() && !entryPoint.isActivationJourney()
        // A form session takes precedence over both the pod check and the enabled flag, and it
        // uses a default transition without the close-current flag.
        if (isJalnoVanSession) {
            navigateTo(
                TransitionFactory.createDefault(
                    JalnoVanEvveVioRoute(
                        jalnoVanForm = if (jalnoVanFormResponse != null) {
                            // Flattens all pages into one question list, tagging each question
                            // with its page key; e.g. two pages with 3 and 2 questions give 5
                            // questions, in page order.
                            JalnoVanForm(
                                token = jalnoVanFormResponse.token, questions = buildList {
                                    for (jalnoVanFormPageResponse in jalnoVanFormResponse.pages) {
                                        addAll(
                                            jalnoVanFormPageResponse.questions.map { question ->
                                                JalnoVanQuestion(
                                                    pageKey = jalnoVanFormPageResponse.key,
                                                    key = question.key,
                                                    text = question.text,
                                                    options = question.options.map { option ->
                                                        JalnoVanOption(
                                                            key = option.key,
                                                            text = option.text,
                                                            value = option.value
                                                        )
                                                    }
                                                )
                                            }
                                        )
                                    }
                                }
                            )
                        } else {
                            // A missing form in the response still opens the form route, with a
                            // form built from JalnoVanForm defaults.
                            JalnoVanForm()
                        }
                    )
                )
            )
        } else {
            if (isPod) {
                // Pod sessions open the intro steps and carry the form-enabled flag along.
                navigateTo(
                    SessionDestinations.destinationOf(
                        GameIntroSteps(isJalnoVanEnabled),
                        toCloseCurrentRoute = shouldPopNextSessionLoad
                    )
                )
            } else {
                // GalvoLixRoute is chosen only when the form is enabled and the
                // phoenixCentricOnboardingShown preference reads true; if either is false, the
                // flow falls through to LorraLiaWelsaRoScreen.
                if (isJalnoVanEnabled &&
                    bloomPreferences.phoenixCentricOnboardingShown.get()
                ) {
                    navigateTo(
                        SessionDestinations.destinationOf(
                            route = CommonSessionScreens.GalvoLixRoute(
                                false,
                                CommonSessionScreens.GalvoLixRoute.EntryPoint.DEFAULT
                            ),
                            toCloseCurrentRoute = shouldPopNextSessionLoad
                        )
                    )
                } else {
                    navigateTo(
                        SessionDestinations.destinationOf(
                            route = LorraLiaWelsaRoScreen,
                            toCloseCurrentRoute = shouldPopNextSessionLoad
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a new non-error state on each read.
     */
    override val uiState: NextSessionLoadUiState get() = NextSessionLoadUiState(isError = false)
}
