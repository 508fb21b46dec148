package app.signup.healthcoverage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.booking.slot.DateUtils2
import app.common.ApiResultRepository
import signup.data.HealthCoverageData
import app.signup.ui.GuardianSignUpRoute
import app.signup.ui.SignupNavigationHandler
import app.navigation12.BaseStateViewModel
import client.ClientCoverageType
import client.ClientHealthCoverageData
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import welvevia.WelveViaUseCase

class HealthCoverageViewModel(
	internal val relationshipStore: WelveViaUseCase,
	internal val userRepository: ApiResultRepository,
	internal val signupNavigationHandler: SignupNavigationHandler,
	savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<HealthCoverageUiState>() {
	/**
	 * This is read once from the navigation route and fixed for the view model's lifetime.
	 */
	internal val relationshipId = savedStateHandle.toRoute<GuardianSignUpRoute>().relationshipId

	init {
		getRelationShipInfo()
	}

	override val uiState: HealthCoverageUiState get() = HealthCoverageUiState()

	private fun getRelationShipInfo() {
		viewModelScope.launch {
			val repository = relationshipStore.repository
			val relationshipOptions = repository.observeRelationshipOptions(relationshipId)
			val clientInfo = repository.observeClientInfo(relationshipId)
			// combine emits only after every source flow has emitted at least once. If any flow
			// never emits, the list fields are never filled.
			val clientInfoWithOptions = combine(clientInfo, relationshipOptions) { info, options ->
				info to options
			}
			val clientCountries = repository.observeClientCountries(relationshipId)
			// The countries value is ignored and only delays emission. first() keeps the first
			// combined value and cancels the flows, so later repository updates are not reflected.
			val coverageData = combine(clientCountries, clientInfoWithOptions) { _, (info, options) ->
				ClientHealthCoverageData(
					showRelationshipField = options.isNotEmpty(),
					coverageTypes = info.coverageTypes,
					relationshipOptions = options
				)
			}.first()
			// copy keeps any selection the user already made.
			state.value = state.value.copy(
				clientCoverageTypeList = coverageData.coverageTypes.sortedBy { it.text },
				clientRelationshipOptionsList = coverageData.relationshipOptions,
				isToShowRelationshipField = coverageData.showRelationshipField
			)
		}
	}

	fun onBirthDateChange(date: Date) {
		state.value = state.value.copy(selectedDate = date)
	}

	fun onClientCoverageTypeChecked(clientCoverageType: ClientCoverageType) {
		state.value = state.value.copy(selectedClientCoverageType = clientCoverageType)
	}

	fun setRelationshipBottomSheetVisibility(isVisible: Boolean) {
		state.value = state.value.copy(isStatesBottomSheetVisible = isVisible)
	}

	fun onContinueButtonClick(firstName: String, lastName: String, formattedStartDate: String) {
		val current = state.value
		saveHealthCoverageDateOnDB(
			firstName,
			lastName,
			current.relationship?.id.orEmpty(),
			current.selectedClientCoverageType?.id.orEmpty(),
			DateUtils2.formatDefaultDate(current.selectedDate),
			formattedStartDate
		)
	}

	private fun saveHealthCoverageDateOnDB(
		firstName: String,
		lastName: String,
		relationshipId: String,
		coverageTypeId: String,
		birthDateIso: String,
		startDateIso: String
	) {
		// This is tied to viewModelScope, so the save is cancelled if the view model is cleared
		// first.
		viewModelScope.launch {
			val birthDate = DateUtils2.toIsoDate(birthDateIso)
			userRepository.delegate.upsertHealthCoverage(
				HealthCoverageData(
					firstName = firstName,
					lastName = lastName,
					clientRelationshipId = relationshipId,
					clientCoverageTypeId = coverageTypeId,
					dateOfBirth = birthDate,
					startDate = startDateIso
				)
			)
		}
	}
}
