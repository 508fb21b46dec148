/*
 * View model for the enrollment forms step, with back navigation disabled. It attaches saved
 * state, launches enrollmentFormsLoader in the view model's scope, and completes the step on the
 * primary action.
 */
package com.talratix.guarda.enrollment.ui.step.move.enrollmentforms

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import enrollmentflow.Analytics
import enrollmentflow.EventBus
import enrollmentflow.FlowTracker
import formsbase.BaseFormsViewModel
import launching.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import scopes.ViewModelScopes

class EnrollmentFormsViewModel(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    eventBus: EventBus,
    flowTracker: FlowTracker,
    appSharedPreferences: AppSharedPreferences
) : BaseFormsViewModel(analytics, eventBus, flowTracker, appSharedPreferences) {

    override val canGoBack = false
    override val route = EnrollmentStepRoutes.ENROLLMENT_FORMS.getRoute()

    init {
        attachSavedState(savedStateHandle, null)

        // The loader is launched only after attachSavedState has run, so the saved state is
        // attached before the coroutine starts.
        ViewModelScopes.scopeOf(this).launch { enrollmentFormsLoader() }
    }

    /**
     * The primary action goes straight to completeStep, with no validation in this class.
     */
    override fun onPrimaryAction() {
        completeStep()
    }
}
