/*
 * Syncs analytics preferences, then copies the first-launch flag into the view model and the
 * Google integration flag into state. A failed sync returns early and leaves both unchanged.
 */
package login.ui

import app.result.Result2

class LoginConfigLoader(private val viewModel: LoginViewModel) {
    suspend fun load() {
        val syncResult = viewModel.analyticsTracker.syncPreferences()
        if (syncResult !is Result2.Success) return

        viewModel.isFirstLaunch = viewModel.dawnPreferences2.showInvitationCodeScreen.get()
        val showGoogleIntegration = viewModel.dawnPreferences2.showGoogleIntegration.get()

        val sh = viewModel.state
        sh.value = sh.value.copy(showGoogleIntegration = showGoogleIntegration)
    }
}
