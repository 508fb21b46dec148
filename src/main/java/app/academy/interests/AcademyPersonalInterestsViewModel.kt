/*
 * Runs the personal interests screen. Building the view model starts a load right away, and
 * onRetry runs the same load again. A successful fetch writes the interests into the shared state.
 * A save click hands the current interests to savePersonalInterests in a viewModelScope coroutine.
 * Every update copies the current state value, so only the fields that are named change.
 */
package app.academy.interests

import android.content.Context
import academy.interests.PersonalInterestsUseCase
import academy.interests.UpdatePersonalInterestsUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.Result2 as ApiResult
import app.navigation12.BaseStateViewModel

class AcademyPersonalInterestsViewModel(
    val context: Context,
    val getPersonalInterestsUseCase: PersonalInterestsUseCase,
    val saveInterestsUseCase: UpdatePersonalInterestsUseCase
) : BaseStateViewModel<AcademyPersonalInterestsUiState>() {

    init {
        loadPersonalInterests()
    }

    private fun loadPersonalInterests() {
        // Clearing hasError here means a retry after a failure shows loading instead of the old
        // error.
        state.value = state.value.copy(isLoading = true, hasError = false)
        viewModelScope.launch {
                val result = getPersonalInterestsUseCase()
                (result as? ApiResult.Success)?.let {
                    it.data.let { it1 ->
                        state.value = state.value.copy(isLoading = false,
                            personalInterests = it1)
                    }
                }
                (result as? ApiResult.ErrorResult)?.let {
                    // A result that is neither Success nor ErrorResult leaves isLoading true.
                    state.value = state.value.copy(isLoading = false, hasError = true)
                }
        }
    }

    /** The retry screen's button loads the interests again. */
    fun onRetry() = loadPersonalInterests()

    /** Saves the chips as they stand; the button shows its loading indicator meanwhile. */
    fun onSavePersonalInterestsButtonClick() {
        // If no interests have loaded yet, the click returns here and isSubmitting is never set.
        val personalInterests = state.value.personalInterests ?: return
        state.value = state.value.copy(isSubmitting = true)
        viewModelScope.launch { savePersonalInterests(personalInterests) }
    }

    /**
     * Each read builds a new state with every field at its default.
     */
    override val uiState: AcademyPersonalInterestsUiState get() {
        return AcademyPersonalInterestsUiState()
    }
}
