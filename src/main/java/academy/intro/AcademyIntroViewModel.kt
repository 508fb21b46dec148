/*
 * Holds the academy intro screen state. Interests come from a navigation argument at creation,
 * chips toggle in place by index, and onNext marks the state as submitting before saveInterests
 * runs in viewModelScope.
 */
package academy.intro

import academy.interests.UpdatePersonalInterestsUseCase
import analytics.academy.AcademyTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import interests.PersonalInterests
import kotlinx.coroutines.launch
import navigation3.getTypedArgument

class AcademyIntroViewModel(
	val savedStateHandle: SavedStateHandle,
	val useCase: UpdatePersonalInterestsUseCase,
	val academyEvents: AcademyTracker
) : BaseStateViewModel<AcademyIntroState>() {
	/**
	 * Restored from the saved state handle when present, otherwise two pages, intro and interests,
	 * each starting as false.
	 */
	val pagesInfo: MutableList<Pair<String, Boolean>> =
		savedStateHandle.get<List<Pair<String, Boolean>>>("academyIntroPagesInfo")?.toMutableList() ?: mutableListOf(
			"intro" to false,
			"interests" to false
		)

	init {
		state.value = state.value.copy(
			personalInterests = savedStateHandle.getTypedArgument("personalInterests", PersonalInterests::class.java)
		)
	}

	/** A chip of the interests page turned on or off. */
	fun onAction(action: OnboardingAction, selected: Boolean) {
		// Every action is ignored until interests are loaded.
		val interests = state.value.personalInterests ?: return
		when (action) {
			is OnboardingAction.InterestToggled -> updateState {
				// The list is copied and one entry replaced, so action.index must lie within it.
				copy(personalInterests = interests.copy(
					personalInterestsToggleList = interests.personalInterestsToggleList.toMutableList().apply {
						set(action.index, get(action.index).copy(isSelected = selected))
					}
				))
			}
		}
	}

	/** The footer's button on the last page: the interests as they stand are saved. */
	fun onNext() {
		val interests = state.value.personalInterests ?: return
		// Submitting is set before the launch, so the flag is already up when saving starts.
		updateState { copy(isSubmitting = true) }
		viewModelScope.launch { saveInterests(interests) }
	}

	fun onToastDismissed() = updateState { copy(isToShowErrorToast = false) }

	override val uiState: AcademyIntroState get() {
		return AcademyIntroState()
	}
}
