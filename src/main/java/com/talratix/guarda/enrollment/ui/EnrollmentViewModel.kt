/*
 * Runs the enrollment flow from saved-state arguments. With no unit, init goes back. If the step
 * arguments are missing, it loads the unit through the resolver. Otherwise it writes the given
 * step into state. navigateNext passes a destination to the attached navigator, preferring the
 * shared pendingNavigation. toShowToast skips toasts already recorded for the current user.
 */
package com.talratix.guarda.enrollment.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.StateViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import destination.NavigationDestination
import enrollment.EnrollmentNavigatorListener
import enrollment.EnrollmentUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import navigator.Navigator
import app.preferences2.MemberPreferences as AppSharedPreferences
import routes.isFinalRoute
import steps.StepResolver
import toast.ShownToast

class EnrollmentViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val stepResolver: StepResolver,
    savedStateHandle: SavedStateHandle,
) : StateViewModel<EnrollmentUiState>() {

    /**
     * Null until attachNavigator runs, and until then navigateNext does nothing.
     */
    private var navigator: Navigator<*>? = null

    override fun createInitialState(): EnrollmentUiState {
        return EnrollmentUiState(isLoading = true)
    }

    init {
        // Missing keys become "", so a single isEmpty check covers both absent and blank values.
        val nextStepKey = savedStateHandle.get<String>("nextStepKey") ?: ""
        val nextStepType = savedStateHandle.get<String>("nextStepType") ?: ""
        val unit = savedStateHandle.get<String>("unit") ?: ""
        // The unit check comes first, so without a unit no step is handled at all.
        if (unit.isEmpty()) {
            navigate(NavigationCommand.BackDestination)
        } else if (nextStepKey.isEmpty() || nextStepType.isEmpty()) {
            viewModelScope.launch { stepResolver.loadUnit(unit) }
        } else {
            handleNextStep(nextStepKey, nextStepType, unit)
        }
        // This only ever sets isUnlocked to true and never clears it.
        if (appSharedPreferences.unlockFlag.isNotEmpty()) {
            setState(uiState.value.copy(isUnlocked = true))
        }
    }

    fun navigateNext() {
        // Clears isEnrollmentFinished before leaving the step.
        resetState()
        navigator?.navigate(
            pendingNavigation ?: NavigationDestination(
                unit = uiState.value.unit.orEmpty(),
                step = uiState.value.step?.route.orEmpty(),
            ),
            fallbackNavigation,
        )
    }

    fun resetState() {
        setState(uiState.value.copy(isEnrollmentFinished = false))
    }

    fun attachNavigator(navigator: Navigator<*>) {
        this.navigator = navigator
        // The listener receives this view model, which ties navigator events back to it.
        navigator.listener = EnrollmentNavigatorListener(this)
    }

    suspend fun toShowToast(
        isEnrollmentFinished: Boolean,
        enrollmentToast: EnrollmentToast?,
    ) {
        if (enrollmentToast == null) {
            return
        }

        // Takes one snapshot from the flow and copies it so a new entry can be appended.
        val toastsShown = appSharedPreferences.shownToasts.first().toMutableList()
        val model = toastsShown.find { model ->
            model.userId == appSharedPreferences.userId() &&
                model.relatedStep == enrollmentToast.name
        }
        // A match needs both the same user and the same toast name, so another user still sees the
        // toast.
        if (model != null) return

        setState(uiState.value.copy(isEnrollmentFinished = isEnrollmentFinished, toast = enrollmentToast))
        // Toasts that are not once-only are never recorded and can show again on every call.
        if (enrollmentToast.onlyShowOnce) {
            toastsShown += ShownToast(appSharedPreferences.userId(), enrollmentToast.name)
            appSharedPreferences.saveShownToasts(toastsShown)
        }
    }

    fun handleNextStep(nextStep: String, nextStepType: String, unit: String) {
        val stepModel = EnrollmentStepRoutes.fromRoute(nextStep)
        val isFinished = isFinalRoute(stepModel?.route)

        // The unit is stored in both branches below.
        setState(uiState.value.copy(unit = unit))

        if (isFinished) {
            // The finished branch leaves the earlier step and stepType in place.
            setState(uiState.value.copy(isLoading = false, isFinished = true))
        } else {
            setState(
                uiState.value.copy(
                    isLoading = false,
                    step = stepModel,
                    stepType = nextStepType,
                    isFinished = false,
                ),
            )
        }
    }

    companion object {
        /**
         * These companion fields are shared by every instance and are never cleared here.
         */
        var pendingNavigation: NavigationDestination? = null
        var fallbackNavigation: NavigationDestination? = null
    }
}
