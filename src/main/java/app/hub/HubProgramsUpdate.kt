/*
 * Reducer that applies a hub programs response to HubUiState: it ends the refresh and copies the
 * program list and the on-call and triage flags.
 */
package app.hub

import app.hub2.HubResponse

internal class HubProgramsUpdate(
    private val programs: HubResponse,
    private val hasPrograms: Boolean,
) : (HubUiState) -> HubUiState {
    override fun invoke(state: HubUiState) = state.copy(
        isRefreshing = false,
        hasError = hasPrograms,
        hubProgramList = programs.programs.orEmpty(),
        onCallAvailable = programs.onCallAvailable,
        onCallIsEnabled = programs.onCallAvailable,
        showTriageHelper = programs.showTriage,
    )
}
