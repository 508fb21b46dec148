package app.quavitix

import androidx.lifecycle.viewModelScope
import app.mapping.ServiceEvent
import app.mapping.WizardApi
import app.mapping.markWizardSeenSuspend
import app.mapping.buildSummary
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.toMemberUnitType

/**
 * The welcome wizard's data (QuaviTixActivity; written where the tree has none, from what the activity, its
 * screen and the state updaters call): the wizard's pages as GET v2/wizard answers them, the page shown with
 * its progress and title, and the wizard's end, which marks it viewed (PUT v1/user/info/wizard-viewed), has
 * the home updated and closes the wizard. A failed load shows the error, whose retry loads again.
 */
class QuaviTixViewModel(
    private val wizardApi: WizardApi,
    val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<QuaviTixUiState>() {

    // Read by the base class's constructor, before this class's properties are set.
    override val uiState get() = QuaviTixUiState(loading = true)

    init {
        updateState { copy(unit = appSharedPreferences.toMemberUnitType()) }
        load()
    }

    fun load() {
        updateState { copy(loading = true, error = false) }
        viewModelScope.launch {
            val response = runCatching { wizardApi.getWizard(SECTIONS) }.getOrNull()
            val result = response?.takeIf { it.isSuccessful }?.body()?.buildSummary()
            if (result == null) {
                updateState { copy(loading = false, error = true) }
            } else {
                state.value = WizardActionFunction(result, this@QuaviTixViewModel).invoke(state.value.copy(loading = false))
                onStepSelected(0)
            }
        }
    }

    /** Shows the wizard's page at [index]: its progress, header title and item. */
    fun onStepSelected(index: Int) {
        val items = state.value.wizardItems
        state.value = SessionReminderStateUpdater((index + 1f) / items.size, this, index, items.getOrNull(index))
            .invoke(state.value)
    }

    /** The page's button: the next page, or on the last one the wizard's end. */
    fun onContinue() {
        val items = state.value.wizardItems
        val index = items.indexOf(state.value.currentWizardItem)
        if (index < items.lastIndex) onStepSelected(index + 1) else onWizardFinished()
    }

    private fun onWizardFinished() {
        viewModelScope.launch {
            runCatching { ServiceEvent(wizardApi, 0).markWizardSeenSuspend() }
            updateState { copy(shouldUpdateHome = true) }
            navigateTo(NavDirection.FinishActivity)
        }
    }

    private companion object {
        /** The sections the wizard shows, as v2/wizard names them. */
        val SECTIONS = listOf("pt_intro", "personal_goals", "program", "pt_video", "weekly_goal", "get_started", "cbt", "streaks_activation")
    }
}
