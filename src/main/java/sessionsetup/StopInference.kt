/*
 * Releases inferenceManager; the UI state is left untouched.
 */
package sessionsetup

internal suspend fun SessionSetupViewModel.StopInference() {
    inferenceManager.release()
}
