package academy.intro

import analytics.academy.AcademyTracker
import androidx.camera.camera2.internal.z1_2
import androidx.lifecycle.SavedStateHandle
import app.navigation12.BaseStateViewModel
import interests.PersonalInterests
import navigation3.getTypedArgument

class AcademyIntroViewModel(
	val savedStateHandle: SavedStateHandle,
	val useCase: z1_2,
	val academyEvents: AcademyTracker
) : BaseStateViewModel<AcademyIntroState>() {
	/**
	 * Falls back to two pages, "intro" then "interests", both flagged false, when saved state
	 * holds no list.
	 */
	val pagesInfo: List<Pair<String, Boolean>> =
		savedStateHandle["academyIntroPagesInfo"] ?: listOf(
			"intro" to false,
			"interests" to false
		)

	/**
	 * Overwrites the default state with the interests passed as a navigation argument.
	 */
	init {
		state.value = state.value.copy(
			personalInterests = savedStateHandle.getTypedArgument<PersonalInterests>("personalInterests")
		)
	}

	override val uiState: AcademyIntroState get() {
		return AcademyIntroState()
	}
}
