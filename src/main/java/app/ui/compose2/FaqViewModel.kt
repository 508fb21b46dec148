package app.ui.compose2

import androidx.lifecycle.viewModelScope
import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel
import app.preferences2.DawnPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loading starts as soon as the view model is created and runs in viewModelScope, so it is
 * cancelled with the view model.
 */
class FaqViewModel(
    private val dawnPreferences: DawnPreferences
) : BaseStateViewModel() {
    override val uiState: RemappingEncoder
        get() = FaqUiState()

    init {
        viewModelScope.launch {
            getFaqs()
        }
    }

    private suspend fun getFaqs() {
        // Keeps the current list while loading is shown.
        stateHolder.value = (stateHolder.value as FaqUiState).copy(
            loading = true,
            faqs = (stateHolder.value as FaqUiState).faqs
        )
        // Only the first emitted value is used; later changes to the stored FAQs do not reach this
        // state.
        val faqs = dawnPreferences.faqsFlow.first()
        stateHolder.value = (stateHolder.value as FaqUiState).copy(loading = false, faqs = faqs)
    }
}
