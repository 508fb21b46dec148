/*
 * Email-step continuation that calls fetchPushTokens with false on the view model.
 */
package app.login.screen

private suspend inline fun LoginWithEmailViewModel.submitEmailContinuation() {
    fetchPushTokens(false)
}
