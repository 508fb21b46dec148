/*
 * Registers the Sendbird push token, then, whether that succeeded or failed, resolves the splash
 * destination and navigates there.
 */
package app.splash

import sendbird.ConnectResult

class SendbirdTokenRegistrationJob(private val viewModel: SplashViewModel) {

    suspend operator fun invoke() {
        when (viewModel.sendbirdManager.tokenRegistration()) {
            is ConnectResult.Failed,
            ConnectResult.Success,
            -> viewModel.resolveSplashState()
        }.also { viewModel.navigateTo(it) }
    }
}
