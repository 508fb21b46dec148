/*
 * Decides whether intro onboarding shows by delegating to shouldShowPrompt.
 */
package app.loki.ui2

internal suspend fun SessionResultViewModel.shouldShowIntroOnboarding(): Boolean {
    return shouldShowPrompt();
}
