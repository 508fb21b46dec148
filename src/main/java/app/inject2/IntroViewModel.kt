/*
 * Drives the intro flow: it restores the saved step from preferences, advances step by step while
 * saving each ordinal, and opens login on reaching LOGIN. It also looks up region links when no
 * write key is stored yet. Button loading and the error toast are controlled by that lookup.
 * Construction starts two independent coroutines, so restoring the step and the key lookup may
 * finish in any order.
 */
package app.inject2

import androidx.lifecycle.viewModelScope
import app.analytics.onboarding.OnboardingAnalytics
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.result.Result2
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.R
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import region.links.GetRegionLinksUseCase

@HiltViewModel
class IntroViewModel @Inject constructor(
    private val initialRegion: String,
    private val dawnPreferences: DawnPreferences,
    private val segmentKeyRepository: GetRegionLinksUseCase,
    internal val onboardingEvents: OnboardingAnalytics,
    private val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<IntroUiState>() {

    init {
        viewModelScope.launch {
            // Steps are stored by ordinal, so reordering IntroStep entries changes which step a
            // saved number restores.
            val savedValue = dawnPreferences.introStep.get()
            // An unknown saved ordinal restarts the intro from its first step
            val step = if (savedValue in IntroStep.entries.indices) {
                IntroStep.entries[savedValue]
            } else {
                IntroStep.SUNRISE_INITIAL
            }
            state.value = state.value.copy(currentStep = step)
        }

        // At start the lookup shows no loader and no toast, so a failure here leaves the state
        // untouched.
        ensureSegmentKeyInitialized(
            isLoading = false,
            showErrorToast = false
        )
    }

    /**
     * Returns a new default state on every read.
     */
    override val uiState: IntroUiState get() {
        return IntroUiState()
    }

    fun advanceToNextStep() {
        // Does nothing until the saved step has been restored.
        val currentStep = state.value.currentStep ?: return
        val nextStep = currentStep.next()
        // The UI moves to the next step at once, and saving and navigation follow in a coroutine.
        state.value = state.value.copy(currentStep = nextStep)
        viewModelScope.launch {
            dawnPreferences.introStep.set(nextStep.ordinal)
            // Navigation happens only after the LOGIN ordinal is saved, so a restart resumes at
            // that step.
            if (nextStep == IntroStep.LOGIN) {
                // The destination closes the current activity and uses a fade transition.
                navigateTo(OpenLogin)
            }
        }
    }

    fun ensureSegmentKeyInitialized(
        isLoading: Boolean = true,
        showErrorToast: Boolean = true,
        onComplete: () -> Unit = {}
    ) {
        viewModelScope.launch {
            // A stored key needs no lookup
            if (appSharedPreferences.writeKey.isNotEmpty()) {
                onComplete()
                return@launch
            }

            // Callers using the default isLoading true get the button loader during the lookup.
            state.value = state.value.copy(isButtonLoading = isLoading)

            when (
                val result = segmentKeyRepository.execute(
                    environmentJiva = initialRegion,
                    isMember = false
                )
            ) {
                is Result2.Success -> {
                    state.value = state.value.copy(isButtonLoading = false)
                    // onComplete runs only on success or a stored key, never after an error.
                    onComplete()
                }

                is Result2.ErrorResult -> {
                    // With showErrorToast false, an error changes no state at all.
                    if (showErrorToast) {
                        state.value = state.value.copy(
                            isButtonLoading = false,
                            toastDataConfig = ToastDataConfig(
                                messageResId = R.string.defaultErrorMessage,
                                isVisible = true,
                                isError = true,
                            )
                        )
                    }
                }

                is Result2.Loading -> {}
            }
        }
    }
}

/** The Dawn login, the splash's Dawn destination, that the intro's last step opens. */
private val OpenLogin = NavDirection.NavigateToActivityDirection(
    schemeResource = R.string.deeplink_scheme,
    hostResource = 2131960169,
    toCloseActivity = true,
    animationType = PageTransition.FadeInAndOutTransition,
)
