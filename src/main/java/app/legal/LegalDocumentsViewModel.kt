/*
 * Loads the legal documents once, when the view model is created, and publishes them as UI state.
 * It also logs an analytics event naming any document whose link fails URL validation. The load
 * runs in viewModelScope, so it is cancelled with the view model.
 */
package app.legal

import analytics2.AnalyticsHolder
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.pair.isValidUrl
import app.result.Result2
import kotlinx.coroutines.launch
import legal.LegalDocumentsResult
import wearable.usecases.WearableRepository

class LegalDocumentsViewModel(
    private val repository: WearableRepository,
    private val legalDocumentsEvents: AnalyticsHolder
) : BaseStateViewModel<LegalDocumentsUiState>() {

    init {
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            when (val response = repository.load() as Result2<List<LegalDocumentsResult>>) {
                is Result2.Success -> {
                    state.value = LegalDocumentsUiState(
                        legalDocumentsResult = response.data
                    )
                    // Reports the titles of documents whose link is not a valid URL
                    response.data.filter { data ->
                        !data.url.isValidUrl()
                    }.takeIf { it.isNotEmpty() }?.apply {
                        // The documents value is the list's toString of titles, for example
                        // "[Terms, Privacy]" for two bad links.
                        legalDocumentsEvents.tracker.logEventWithDefaults(
                            "MA_legal_document_null",
                            "Legal",
                            hashMapOf("documents" to this.map { it.title }.toString())
                        )
                    }
                }
                is Result2.ErrorResult -> {
                    // Only the loading flag changes on failure; no error is put in state.
                    state.value = state.value.copy(isLoading = false)
                }
                else -> Unit
            }
        }
    }

    override val uiState: LegalDocumentsUiState get() = LegalDocumentsUiState()
}
