/*
 * Saves the loaded details with the timer-session flag cleared, and only then navigates to the
 * mood route.
 */
package app.compose.ui

import app.nav.screens.navigationDirectionOf

suspend fun EvveVioContextViewModel.startAudioActivityEffect() {
    sessionRepository.saveFenriTixDetails(
        fenriTixDetails.copy(isTimerSessionOnGoing = false)
    )
    navigateTo(navigationDirectionOf("sessionMoodRoute"))
}
