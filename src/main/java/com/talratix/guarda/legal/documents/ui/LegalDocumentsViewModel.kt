/*
 * Loads the legal documents list into screen state as soon as the view model is created and again
 * on every call to loadLegalDocumentsContent. Each load sets isLoading and fetches inside
 * viewModelScope. On success it stores the documents and clears the error flag; on failure it
 * keeps any documents from an earlier load and sets isError.
 */
package com.talratix.guarda.legal.documents.ui

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import extensions.hasValue
import kotlinx.coroutines.launch
import legaldata.LegalDocumentsRepository
import legalevents.LegalDocumentsEvents
import legalstate.LegalDocumentsState
import app.result.Result2 as Result

class LegalDocumentsViewModel(
    private val legalDocumentsRepository: LegalDocumentsRepository,
    private val legalDocumentsEvents: LegalDocumentsEvents,
) : BaseViewModel<LegalDocumentsState>() {

    init {
        loadLegalDocumentsContent()
    }

    override fun initialState(): LegalDocumentsState = LegalDocumentsState(isLoading = true)

    fun loadLegalDocumentsContent() {
        setState(state.value.copy(isLoading = true))
        viewModelScope.launch {
            val legalDocumentsContent = legalDocumentsRepository.fetchLegalDocuments()
            when (legalDocumentsContent) {
                is Result.Success -> {
                    setState(
                        state.value.copy(
                            legalDocuments = legalDocumentsContent.data,
                            isLoading = false,
                            isError = false,
                        )
                    )
                    // Collects the documentType of each document whose url has no value; with
                    // three documents where only the second lacks a url, this gives a one-element
                    // list.
                    val nullUrls = legalDocumentsContent.data
                        .filterNot { legalDocument -> legalDocument.url.hasValue() }
                        .map { legalDocument -> legalDocument.documentType }
                    // The event is tracked on every success, even when nullUrls is empty, in which
                    // case the documents value is "[]".
                    legalDocumentsEvents.analytics.track(
                        "MA_legal_document_null",
                        "Legal",
                        hashMapOf("documents" to nullUrls.toString())
                    )
                }
                is Result.ErrorResult -> {
                    setState(
                        state.value.copy(
                            isLoading = false,
                            isError = true,
                        )
                    )
                }
            }
        }
    }
}
