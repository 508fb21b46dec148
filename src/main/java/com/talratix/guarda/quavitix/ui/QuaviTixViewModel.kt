/*
 * Drives the welcome wizard's header. It starts observing wizard events and wizard state in the
 * repository. goToStep turns a step index into a progress fraction, a header title and a
 * screen-open analytics event. goToStep reads the step list from the current state, so it only
 * reflects steps already present there.
 */
package com.talratix.guarda.quavitix.ui

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import deeplink.DeeplinkProvider
import dialog.DialogState
import events.TrackingEvents
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import wizard.ProgramEvents
import wizard.WizardRepository
import wizardevents.WizardEvents
import wizardstate.ProgramWizardState
import wizardsteps.BonusProgramStep
import wizardsteps.GetStartedStep
import wizardsteps.PersonalGoalsStep
import wizardsteps.ProgramGoalStep
import wizardsteps.WeeklyGoalStep

class QuaviTixViewModel(
    private val wizardRepository: WizardRepository,
    private val programEvents: ProgramEvents,
    private val wizardEvents: WizardEvents,
    private val trackingEvents: TrackingEvents,
    private val deeplinkProvider: DeeplinkProvider,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<ProgramWizardState>() {

    override fun initialState() = ProgramWizardState()

    init {
        // Both observers run as separate coroutines in viewModelScope and end when the view model
        // is cleared.
        viewModelScope.launch { wizardRepository.observeWizardEvents() }
        viewModelScope.launch { wizardRepository.observeWizardState() }
    }

    val wizardState = DialogState()

    fun goToStep(index: Int) {
        val currentState = state.value
        val steps = currentState.steps
        // Progress counts the step at index as done: index 1 of 4 steps gives 2 / 4 = 0.5, and the
        // last index gives 1.0.
        val step = (index + 1).toFloat() / steps.size
        // The bound check comes first, so an index past the end picks the default title instead of
        // throwing.
        val showBonusProgramTile = index < steps.size && steps[index] is BonusProgramStep
        val headerTitle = if (showBonusProgramTile) R.string.page_title_bonus_program else R.string.copy_4713
        updateState(
            currentState.copy(
                onboardingProgress = step,
                headerTitle = headerTitle,
            )
        )
        if (steps.isNotEmpty()) {
            // getOrNull yields null for an index outside the list, and null or an unlisted step
            // type sends no event.
            val screenTag = when (steps.getOrNull(index)) {
                is ProgramGoalStep -> "program_goal"
                is PersonalGoalsStep -> "personal_goals"
                is WeeklyGoalStep -> "weekly_goal"
                is GetStartedStep -> "get_started"
                is BonusProgramStep -> "cbt_program_goal"
                else -> null
            }
            if (screenTag != null) {
                wizardEvents.tracker.trackEvent(
                    "MA_wizard_open_screen",
                    "Welcome Wizard",
                    hashMapOf("screen" to screenTag)
                )
            }
        }
    }
}
