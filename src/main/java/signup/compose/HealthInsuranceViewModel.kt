/*
 * Loads the payers data for the client named in the route once, at creation, and turns it into the
 * form's show and require flags. Three flows from the signup DAO are combined and only their first
 * combined value is used, so later emissions do not reach the state. The other methods record the
 * selected payer and the payer sheet's visibility.
 */
package signup.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import signup.data.SignupDao
import client.ClientPayer
import welvevia.PayersDataContinuation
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
    internal val signupApi: SignupDao,
    val signupNavigationHandler: SignupNavigationHandler,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<HealthInsuranceUiState>() {
    /**
     * The client ID comes from the typed navigation route, and every DAO call and the saved
     * insurance use it.
     */
    internal val routeArgument: String = savedStateHandle.toRoute<GuardianRouteTitle>().clientId

    init {
        viewModelScope.launch {
            healthInsuranceRepository.signupDao.run {
                // Taking first() means the state is built from one snapshot of the three flows.
                val welveVia = combine(
                    observePayers(routeArgument),
                    observeMemberIdField(routeArgument),
                    observeRequiresMemberIdField(routeArgument),
                ) { payers, showMemberIdField, requiresMemberIdField ->
                    PayersDataContinuation()(payers, showMemberIdField, requiresMemberIdField)
                }.first()
                // The cast relies on the state being the HealthInsuranceUiState that getUiState
                // supplies. The payer field shows when there is a payer to choose.
                updateState {
                    (this as HealthInsuranceUiState).copy(
                        clientPayersData = welveVia,
                        isToShowClientPayersField = welveVia.payers.size > 1,
                        isToShowMemberIdField = welveVia.isEnabled,
                        isMemberIdRequired = welveVia.isRequired,
                    )
                }
            }
        }
    }

    /**
     * Returns a new default state each time, with every field null and every flag false.
     */
    override val uiState get() = HealthInsuranceUiState()

    /**
     * Choosing a payer also closes the payers sheet in the same state update.
     */
    fun onPayerSelected(clientPayer: ClientPayer) =
        updateState { copy(clientPayer = clientPayer, isPayersBottomSheetVisible = false) }

    fun setPayersBottomSheetVisibility(isVisible: Boolean) = updateState { copy(isPayersBottomSheetVisible = isVisible) }

    fun onMemberPickerDismissed() = setPayersBottomSheetVisibility(false)
}
