package academy.intro

import interests.PersonalInterests
import uistate.UiState

/** The academy intro's state: the member's interests (from the link), whether they may be toggled, the save under way and its error toast. */
data class AcademyIntroState(
    val personalInterests: PersonalInterests? = null,
    val personalInterestsValid: Boolean = true,
    val isSubmitting: Boolean = false,
    val isToShowErrorToast: Boolean = false,
) : UiState()
