package app.legal

import legal.LegalDocumentsResult
import uistate.UiState

/** The legal documents screen: the documents as loaded, and whether they are loading. */
data class LegalDocumentsUiState(
    val isLoading: Boolean = false,
    val legalDocumentsResult: List<LegalDocumentsResult> = emptyList(),
) : UiState()
