/*
 * Handles the done action on the session result screen. It sets the loading flag, reports the
 * close action to analytics and loads the streak and the next direction. It then picks exactly one
 * navigation target by branch priority and navigates to it. The loading flag is cleared only after
 * navigate returns.
 */
package app.loki.ui2

import app.directions.ResultDirections
import app.ext.encodeBase64
import app.navigation18.NavDirection
import app.navigation.NavTransition
import app.onboarding.newOnboardingDialog
import app.renravo.createRenravoDirection
import app.renravo.withTransition
import app.ui.streak.createStreakItem
import com.talratix.guarda.domain.onboarding.OnboardingType
import com.talratix.guarda.domain.renravo.RenravoEntryPoint

internal suspend fun SessionResultViewModel.onDoneClick() {
    uiState.value = uiState.value.copy(isLoading = true)
    val resultData = resultState.value
    val workoutResult = resultData.workoutResult
    analyticsTracker.trackSessionSummaryAction(
        workoutResult?.activityLabel,
        workoutResult?.sessionMode,
        workoutResult?.workout?.key,
        workoutResult?.protocolItemId,
        getActivityTitle(),
        workoutResult?.sessionId,
        "action_close",
        resultData.hasWorkoutTitle,
        wearableConnectionManager.isConnected(),
        isUnplanned
    )
    // Both values are loaded before the branch so that every case can fall back to the same loaded
    // direction.
    val streak = loadStreak()
    val direction = loadNextDirection()
    // Branch order sets priority: intro onboarding, then kit unlocked, then streak, then the
    // loaded direction, then renravo or home.
    val navDirection: NavDirection = when {
        shouldShowIntroOnboarding() ->
            newOnboardingDialog(OnboardingType.MOVE_INTRO, true, redirect = ResultDirections.home)
        kitUnlockedChecker.shouldShow() -> {
            // Without a loaded direction, the kit screen redirects home.
            val redirectBase = direction ?: ResultDirections.home
            val streakDirection = createStreakItem(streak, redirectBase)
            val hasStreakDays = streak?.days?.isNotEmpty()
            // The streak screen is chained in ahead of the redirect only when the streak reports
            // days.
            val redirect = if (hasStreakDays.orFalse()) streakDirection else redirectBase
            // Kit unlocked screen, continuing to the redirect afterwards
            val builder = StringBuilder("kit_unlocked")
            val encodedRedirect = encodeBase64(redirect)
            // With the builder holding only kit_unlocked, the route becomes kit_unlocked?redirect=
            // followed by the Base64 form of the chosen redirect.
            if (builder.contains("?")) {
                builder.append("&redirect=$encodedRedirect")
            } else {
                builder.append("?redirect=$encodedRedirect")
            }
            NavDirection.NavigateToRouteDirection(builder.toString())
        }
        // This branch is reached only when the kit screen is not shown. The streak screen then
        // continues to the loaded direction, or home when there is none.
        streakScreenChecker.shouldShowStreak(streak) ->
            createStreakItem(streak, direction ?: ResultDirections.home)
        direction != null -> direction
        else -> {
            // getPending is called only when every earlier branch has been skipped.
            val renravo = renravoRepository.getPending()
            // The unplanned activity renravo is offered only once
            if (isUnplanned && renravoConfig.isEnabled() && !renravoShown && renravo != null) {
                // The flag is set before navigating, so a later done click on this view model
                // skips the renravo and goes home.
                renravoShown = true
                val prompt = renravo.content?.prompt
                // A missing prompt still shows the renravo, with an empty title and
                // description.
                val title = prompt?.title ?: ""
                val description = prompt?.description ?: ""
                withTransition(
                    createRenravoDirection(
                        title = title,
                        description = description,
                        entryPointId = RenravoEntryPoint.UNPLANNED_ACTIVITY.id
                    ),
                    true,
                    NavTransition.SlideInFromRightFadedTransition
                )
            } else {
                ResultDirections.home
            }
        }
    }
    navigate(navDirection)
    uiState.value = uiState.value.copy(isLoading = false)
}
