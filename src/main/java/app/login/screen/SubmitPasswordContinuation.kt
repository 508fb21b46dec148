/*
 * Password-step continuation that calls fetchPushTokens with false on the view model.
 */
package app.login.screen

private suspend inline fun LoginWithEmailViewModel.submitPasswordContinuation() {
    fetchPushTokens(false)
}
