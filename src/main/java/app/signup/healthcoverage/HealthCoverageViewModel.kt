/*
 * Loads the client's coverage types and relationship options when created, records the user's
 * picks in its state, and on continue saves them and moves sign-up on. Every update replaces the
 * state with a copy, so fields that are not named stay as they were. The client id from the
 * navigation route keys the loaded data, the saved record and the next navigation step.
 */
package app.signup.healthcoverage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import signup.data.HealthCoverageData
import signup.data.SignupDao
import app.signup.ui.GuardianSignUpRoute
import app.signup.ui.SignupNavigationHandler
import app.navigation12.BaseStateViewModel
import client.ClientCoverageType
import client.ClientRelationshipOption
import java.util.Date
import kotlinx.coroutines.launch
import welvevia.WelveViaUseCase

class HealthCoverageViewModel(
	internal val relationshipStore: WelveViaUseCase,
	internal val userRepository: SignupDao,
	internal val signupNavigationHandler: SignupNavigationHandler,
	savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<HealthCoverageUiState>() {
	/**
	 * Read once from the GuardianSignUpRoute arguments and used as the client id in the load, the
	 * save and navigation.
	 */
	internal val relationshipId = savedStateHandle.toRoute<GuardianSignUpRoute>().clientId

	/**
	 * Runs once per view model, so the options load a single time however often the screen
	 * recomposes.
	 */
	init {
		getRelationShipInfo()
	}

	/**
	 * A fresh default with empty lists and nothing selected; the loaded lists arrive later through
	 * getRelationShipInfo.
	 */
	override val uiState: HealthCoverageUiState get() = HealthCoverageUiState()

	private fun getRelationShipInfo() {
		viewModelScope.launch {
			// The client's coverage types and relationship options as the eligibility stored them.
			val coverageData = relationshipStore.getHealthCoverageData(relationshipId)
			// copy keeps any selection the user made before loading finished. Options are sorted
			// by text, so "Dependent" would come before "Self".
			state.value = state.value.copy(
				clientCoverageTypeList = coverageData.coverageTypes.sortedBy { it.text },
				clientRelationshipOptionsList = coverageData.relationshipOptions,
				isToShowRelationshipField = coverageData.showRelationshipField
			)
		}
	}

	/**
	 * Stores the date picker's result; the form's birth date text is formatted from it.
	 */
	fun onBirthDateChange(date: Date) {
		state.value = state.value.copy(selectedDate = date)
	}

	fun onClientCoverageTypeChecked(clientCoverageType: ClientCoverageType) {
		state.value = state.value.copy(selectedClientCoverageType = clientCoverageType)
	}

	/**
	 * Stores the choice and hides the sheet in one update.
	 */
	fun onRelationShipChange(relationship: ClientRelationshipOption) {
		state.value = state.value.copy(relationship = relationship, isStatesBottomSheetVisible = false)
	}

	fun setRelationshipBottomSheetVisibility(isVisible: Boolean) {
		state.value = state.value.copy(isStatesBottomSheetVisible = isVisible)
	}

	/**
	 * The policyholder's names and birth date (yyyy-MM-dd) as typed; empty for a member who is her
	 * own policyholder. They are kept with the sign-up form, then the eligibility leads on.
	 */
	fun onContinueButtonClick(firstName: String, lastName: String, birthDate: String) {
		// Missing relationship or coverage type are saved as empty keys via orEmpty.
		val current = state.value
		saveHealthCoverageDateOnDB(
			firstName,
			lastName,
			current.relationship?.key.orEmpty(),
			current.selectedClientCoverageType?.key.orEmpty(),
			birthDate,
		)
		// The save runs in its own coroutine, so this call does not wait for it to finish.
		signupNavigationHandler.handleSignupNavNextStep(GuardianSignUpRoute(relationshipId), relationshipId, ::navigateTo)
	}

	/**
	 * The relationshipId parameter here is the relationship key, not the client id; the property
	 * is reached through this@HealthCoverageViewModel.
	 */
	private fun saveHealthCoverageDateOnDB(
		firstName: String,
		lastName: String,
		relationshipId: String,
		coverageTypeId: String,
		birthDateIso: String,
	) {
		// Runs in viewModelScope, so it is cancelled if the view model is cleared before the
		// upsert finishes.
		viewModelScope.launch {
			userRepository.upsertHealthCoverage(
				HealthCoverageData(
					clientId = this@HealthCoverageViewModel.relationshipId,
					coverageTypeKey = coverageTypeId,
					dependantFirstName = firstName,
					dependantLastName = lastName,
					dependantBirthDate = birthDateIso,
					dependantRelationshipKey = relationshipId
				)
			)
		}
	}
}
