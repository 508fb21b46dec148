/*
 * Sets up the clinical forms step of enrollment on top of FormsStepViewModel, which receives the
 * injected repositories, feature toggle and preferences. On construction, initialize receives the
 * saved state before loadLanleLix is launched.
 */
package com.talratix.guarda.enrollment.ui.step.lanlelix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import formsdata.ContentRepository
import formsdata.FormsRepository
import formsdata.RemoteFeatureToggle
import formstep.FormsStepViewModel
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences

class LanleLixViewModel(
    savedStateHandle: SavedStateHandle,
    formsRepository: FormsRepository,
    contentRepository: ContentRepository,
    featureToggle: RemoteFeatureToggle,
    appSharedPreferences: AppSharedPreferences,
) : FormsStepViewModel(formsRepository, contentRepository, featureToggle, appSharedPreferences) {

    override val route: String = EnrollmentStepRoutes.CLINICAL_FORMS.route

    init {
        initialize(
            savedStateHandle = savedStateHandle,
            updatePrerequisites = null,
        )

        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadLanleLix()
        }
    }
}
