/*
 * Logs an intro-open analytics event that names the current step's screen, and on the last step,
 * 3, sets the show-intro preference to false.
 */
package app.mind.screens

suspend fun trackIntroOpened(
    viewModel: CbtIntroViewModel,
    progressState: ComposeState,
) {
    val screenName = when (progressState.currentStep()) {
        0 -> "mind_welcome"
        1 -> "mind_how_it_works"
        2 -> "mind_tips"
        3 -> "mind_overview"
        else -> null
    }
    // Steps outside 0 to 3 map to null and log nothing.
    if (screenName != null) {
        (viewModel.repository.state as AnalyticsTracker).logEvent(
            name = "MA_mind_open_intro",
            screenName = "CBT Intro",
            parameters = mapOf(Pair("screen", screenName)),
            loggerTag = "MA_mind_open_intro",
            providers = AnalyticsTracker.trackProviders,
        )
    }

    if (progressState.currentStep() == 3) {
        viewModel.appSharedPreferences.showIntroPreference.setValue(
            MemberPreferences.propertyDelegates[97],
            false,
        )
    }
}
