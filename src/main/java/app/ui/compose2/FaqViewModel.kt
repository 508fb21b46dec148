/*
 * Hilt view model that, once on creation, reads the stored FAQ list from preferences into its UI
 * state, raising a loading flag until the read finishes.
 */
package app.ui.compose2

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.navigation12.BaseStateViewModel
import app.preferences2.DawnPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FaqViewModel @Inject constructor(
    private val dawnPreferences: DawnPreferences
) : BaseStateViewModel<FaqUiState>() {
    override val uiState: FaqUiState
        get() = FaqUiState()

    init {
        viewModelScope.launch {
            getFaqs()
        }
    }

    private suspend fun getFaqs() {
        state.value = (state.value as FaqUiState).copy(
            isLoading = true,
            faqs = (state.value as FaqUiState).faqs
        )
        // first() takes the flow's current value and stops collecting, so later changes to the
        // stored FAQs are not picked up here.
        val faqs = dawnPreferences.faqsFlow.first()
        state.value = (state.value as FaqUiState).copy(isLoading = false, faqs = faqs)
    }
}
