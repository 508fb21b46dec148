/*
 * Enrollment version of the shared form view model. It decodes its EnrollmentEvent.LanleLix route
 * from the saved state and passes it to loadEvent. It then requests the first form step in
 * viewModelScope. The primary button submits the whole form through submitForm.
 */
package enrollment.forms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.lanlelix.usecase.SubmitMinoLiaUseCase
import app.preferences2.MemberPreferences
import quadenex.BaseFormViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch

class EnrollmentFormsViewModel(
    appSharedPreferences: MemberPreferences,
    getMinoLia: GetMinoLiaUseCase,
    submitPages: SubmitMinoLiaPagesUseCase,
    submitForm: SubmitMinoLiaUseCase,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(getMinoLia, submitPages, submitForm, appSharedPreferences) {

    /**
     * Decoded from the navigation arguments in savedStateHandle, so the screen must be opened with
     * an EnrollmentEvent.LanleLix route.
     */
    override var event: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.LanleLix>()

    override val isEnrollmentFlow: Boolean = true

    init {
        this.loadEvent(this.event)

        // Loads the clinical forms as soon as the screen is created
        viewModelScope.launch {
            GetLanleLixCoroutine(this@EnrollmentFormsViewModel).invokeSuspend()
        }

    }

    override val isStandaloneFlow: Boolean
        get() = false

    override fun onPrimaryButtonClick() {
        this.submitForm()
    }

}
