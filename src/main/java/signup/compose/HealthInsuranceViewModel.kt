package signup.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.ApiResultRepository
import app.navigation12.BaseStateViewModel
import app.signup.ui.GuardianRouteTitle
import app.signup.ui.SignupNavigationHandler
import client.ClientPayersData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import welvevia.WelveViaUseCase

class HealthInsuranceViewModel(
    private val healthInsuranceRepository: WelveViaUseCase,
    internal val signupApi: ApiResultRepository,
    val signupNavigationHandler: SignupNavigationHandler,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<HealthInsuranceUiState>() {
    /**
     * The clientId from the route arguments keys every observed flow and the saved insurance.
     */
    internal val routeArgument: String = savedStateHandle.toRoute<GuardianRouteTitle>().clientId

    init {
        viewModelScope.launch {
            healthInsuranceRepository.eligibilityDao.run {
                // combine emits only after all three flows have emitted once. first() takes that
                // one snapshot and stops collecting, so later changes are not picked up.
                val welveVia = combine(
                    observeCoverageTypes(routeArgument),
                    observeClientInfo(routeArgument),
                    observeRelationshipOptions(routeArgument),
                ) { coverageTypes, clientInfo, relationshipOptions ->
                    ClientPayersData(coverageTypes, clientInfo, relationshipOptions)
                }.first()
                // The cast relies on the state being the HealthInsuranceUiState that getUiState
                // supplies.
                updateState { (this as HealthInsuranceUiState).copy(clientPayersData = welveVia) }
            }
        }
    }

    override val uiState get() = HealthInsuranceUiState()
}
