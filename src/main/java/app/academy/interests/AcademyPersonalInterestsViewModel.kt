package app.academy.interests

import android.content.Context
import androidx.camera.camera2.internal.z1_2
import androidx.compose.ui.text.input.J_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.Result2 as ApiResult
import uistate.UiState
import app.navigation12.BaseStateViewModel

class AcademyPersonalInterestsViewModel(
    val context: Context,
    val getPersonalInterestsUseCase: J_2,
    val saveInterestsUseCase: z1_2
) : BaseStateViewModel<AcademyPersonalInterestsUiState>() {

    init {
        // Set before the coroutine starts so the first state observed already shows loading and
        // clears any earlier error.
        uiStateHolder.value.value = uiStateHolder.value.value.copy(isLoading = true, hasError = false)
        viewModelScope.launch {
                // A result that is neither Success nor ErrorResult leaves isLoading true.
                val result = getPersonalInterestsUseCase.a()
                (result as? ApiResult.Success)?.let {
                    it.data.let { it1 ->
                        uiStateHolder.value.value = uiStateHolder.value.value.copy(isLoading = false,
                            personalInterests = it1)
                    }
                }
                (result as? ApiResult.ErrorResult)?.let {
                    uiStateHolder.value.value = uiStateHolder.value.value.copy(isLoading = false, hasError = true)
                }
        }
    }

    /**
     * Supplies the all-default state, with no loading flag and no interests.
     */
    override val uiState: UiState get() {
        return AcademyPersonalInterestsUiState()
    }
}
