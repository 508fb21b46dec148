/*
 * Supplies the LanleLix form step. It hands three use cases and the member preferences to
 * BaseFormViewModel. It reads its starting route from the saved navigation arguments and requests
 * the step data as soon as it is created.
 */
package quadenex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.lanlelix.usecase.SubmitMinoLiaUseCase
import app.preferences2.MemberPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import enrollment.step.EnrollmentEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LanleLixViewModel @Inject constructor(
    appSharedPreferences: MemberPreferences,
    getMinoLia: GetMinoLiaUseCase,
    submitMinoLiaPages: SubmitMinoLiaPagesUseCase,
    submitMinoLia: SubmitMinoLiaUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseFormViewModel(
    getMinoLia,
    submitMinoLiaPages,
    submitMinoLia,
    appSharedPreferences
) {

    /**
     * toRoute decodes the saved navigation arguments as the LanleLix route; applyRoute and the
     * screen may later replace it.
     */
    override var composeRoute: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.LanleLix>()

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    init {
        // handleStep runs with the initial route before the fetch is launched.
        handleStep(composeRoute)
        getLanleLix()
    }

    fun getLanleLix() {
        viewModelScope.launch {
            // requestStep is called inside viewModelScope, so the request is cancelled when the
            // view model is cleared.
            requestStep()
        }
    }
}
