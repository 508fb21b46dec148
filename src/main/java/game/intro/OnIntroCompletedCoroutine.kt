/*
 * When the intro ends, a session that is not restored goes to the resume sheet. A restored one
 * waits on awaitCompletion and goes to the pod route only if that returns true.
 */
package game.intro

import com.talratix.guarda.bloom.navigation.SessionDestinations

class OnIntroCompletedCoroutine(
    private val viewModel: GameIntroStepsViewModel
) {

    suspend fun invokeSuspend() {
        this.viewModel.navigateTo(if (!viewModel.isRestored) {
            SessionDestinations.resumeSheet
        } else {
            if (viewModel.sessionManager.progressStore.awaitCompletion()) {
                SessionDestinations.podRoute
            } else {
                SessionDestinations.resumeSheet
            }
        })
    }

}
