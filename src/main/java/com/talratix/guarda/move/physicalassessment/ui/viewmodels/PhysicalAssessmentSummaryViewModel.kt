/*
 * Builds the state for the assessment summary screen. The form pages for the internal name in the
 * saved arguments are loaded with the summary pages removed; if none remain, it navigates to the
 * error screen, and otherwise it subscribes to the session flow. Each session emission rebuilds
 * the state from the filtered pages, the answers read from the session store under "answers", the
 * member's first name, the current time and the session id.
 */
package com.talratix.guarda.move.physicalassessment.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import core.FormPages
import uistate.UiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import events.PhysicalAssessmentEvents
import navigation.AcademyNavigation
import repository.PhysicalAssessmentRepository
import form.FormPage
import form.PageContent
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import store.SessionStore
import java.util.Calendar
import states.PhysicalAssessmentAnswers
import states.PhysicalAssessmentSummaryState

internal class PhysicalAssessmentSummaryViewModel(
    appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
    formPages: FormPages,
    private val physicalAssessmentEvents: PhysicalAssessmentEvents,
    private val repository: PhysicalAssessmentRepository,
    private val sessionStore: SessionStore
) : BaseViewModel<UiState>() {
    override fun initialState(): UiState = PhysicalAssessmentSummaryState()

    val internalName = savedStateHandle.get<String>("internal_name").orEmpty()
    private val introEvent = AcademyNavigation.Intro("physicalAssessmentHypeVideo")

    init {
        // Summary pages are not listed in the summary itself
        val pages: List<FormPage> = formPages.pagesFor(internalName)?.filter {
            it.details.content !is PageContent.Summary
        } ?: emptyList()

        // Reached both when the name has no configured pages and when every page is a summary
        // page.
        if (pages.isEmpty()) {
            navigateTo(AcademyNavigation.Error())
        } else {
            viewModelScope.launch {
                repository.observeSession().collectLatest {
                    val state = state.value as PhysicalAssessmentSummaryState
                    // Answers are read again on every emission, and a missing entry becomes an
                    // empty list.
                    val answers: PhysicalAssessmentAnswers? =
                        sessionStore.read(
                            savedStateHandle,
                            PhysicalAssessmentAnswers::class.java,
                            "answers"
                        )

                    setState(
                        state.copy(
                            formPages = pages,
                            answers = answers?.answers ?: emptyList(),
                            username = appSharedPreferences.memberFirstName,
                            completedAt = Calendar.getInstance().timeInMillis,
                            programId = it?.id.orEmpty()
                        )
                    )
                }
            }
        }
    }
}
