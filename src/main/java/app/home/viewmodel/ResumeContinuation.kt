/*
 * Refreshes the user data by calling getMe and nothing else.
 */
package app.home.viewmodel

internal suspend fun HomeViewModel.resumeContinuation() {
    getMe()
}
