/*
 * Clears any pending navigation; the kit confirmation calls it on the main dispatcher.
 */
package app.home.viewmodel

internal suspend fun HomeViewModel.kitDeliveredRefreshContinuation() {
    clearPendingNavigation()
}
