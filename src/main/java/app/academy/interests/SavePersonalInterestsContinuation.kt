/*
 * Sends the interests to the save use case and applies the outcome to the view model's state. On
 * success it clears isSubmitting, shows a confirmation toast only if at least one toggle is
 * selected, and finishes the activity with result code 1002. On failure it clears isSubmitting and
 * sets a visible error toast.
 */
package app.academy.interests

import com.talratix.guarda.R
import app.common.showToast
import interests.PersonalInterests
import sections.mapping.toSectionRequest
import app.navigation18.NavDirection
import app.result.Result2 as ApiResult
import app.ui.components4.ToastDataConfig

internal suspend fun AcademyPersonalInterestsViewModel.savePersonalInterests(personalInterests: PersonalInterests) {
    val result = saveInterestsUseCase(personalInterests.toSectionRequest())
    (result as? ApiResult.Success)?.let {
        it.data.let { it1 ->
            state.value = state.value.copy(isSubmitting = false)
            if(personalInterests.personalInterestsToggleList.any { it.isSelected }){
                context.showToast(R.string.academy_change_interest_success)
            }
           // This runs even when no toggle is selected, so saving an empty selection still closes
           // the screen.
           navigateTo(NavDirection.FinishActivityWithResultDirection(1002))
        }
    }
    (result as? ApiResult.ErrorResult)?.let {
        state.value = state.value.copy(isSubmitting = false,
            toastDataConfig = ToastDataConfig(messageResId = R.string.generic_error, isVisible = true,
                isError = true    ))
    }
}
