/*
 * Supplies the red flags step to the shared form logic in BaseFormViewModel, passing it the fetch
 * and submit use cases and member preferences. It reads its starting route from the saved
 * navigation arguments and hands that route to handleStep at construction. It then requests the
 * step inside viewModelScope. The enrollment flow can replace the route through applyRoute, and
 * each completed page resets the session.
 */
package app.ui.support2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.lanlelix.usecase.SubmitMinoLiaUseCase
import enrollment.step.EnrollmentEvent
import app.preferences2.MemberPreferences as AppSharedPreferences
import quadenex.BaseFormViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** ViewModel for [RedFlagsFormsScreen]. */
@HiltViewModel
class RedFlagsFormsViewModel @Inject constructor(
    appSharedPreferences: AppSharedPreferences,
    getMinoLia: GetMinoLiaUseCase,
    submitForm: SubmitMinoLiaUseCase,
    submitPage: SubmitMinoLiaPagesUseCase,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(
    getMinoLiaUseCase = getMinoLia,
    submitPagesUseCase = submitPage,
    submitFormUseCase = submitForm,
    appSharedPreferences = appSharedPreferences
) {

    /**
     * A var so that applyRoute can replace it. toRoute decodes the RedFlagsForms destination from
     * the saved-state arguments.
     */
    override var composeRoute: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.RedFlagsForms>()

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    /**
     * Fixed flags for this step: it counts as an enrollment form and is not editable.
     */
    override val isEnrollmentForm: Boolean = true

    override val isEditable: Boolean = false

    override fun onPageCompleted() {
        resetSession()
    }

    /**
     * This block must stay below the composeRoute initializer, because Kotlin runs them in source
     * order and handleStep needs the route set.
     */
    init {
        handleStep(composeRoute)

        // The request runs as a coroutine and is cancelled if the view model is cleared first.
        viewModelScope.launch {
            requestStep()
        }
    }
}
