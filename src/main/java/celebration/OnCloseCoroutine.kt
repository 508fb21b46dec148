/*
 * On close, picks the next screen in a coroutine from the streak info, today's open pending action
 * and the celebration type, then navigates there.
 */
package celebration

import androidx.lifecycle.viewModelScope
import app.links.SessionLinks
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.ui.streak.createStreakItem
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.move.common.celebration.CelebrationType
import kotlinx.coroutines.launch

internal fun CelebrationViewModel.onClose() {
    viewModelScope.launch {
        // Looks up today's open pending action; null means there is no step renravo to offer.
        val nextSessionAction = movePendingActionsCache.findOpenActionForTheDay()
        // Steps renravo needs all three conditions: a steps celebration, the remote toggle on and
        // an open action today.
        val shouldNavigateToSteps =
            state.value.celebrationType == CelebrationType.STEPS
                    && moveRemoteFeatureToggle.isEnabled
                    && nextSessionAction != null
        // Priority order: the streaks celebration first, then the steps renravo, otherwise
        // the activities days screen.
        val shouldShowStreaksCelebration = streakCelebrationUseCase
            .shouldShowStreaksCelebration(streaksInfo)
        val destination: NavDirection.NavigateToActivityDirection = when {
            // Wins even over a qualifying steps renravo, because when takes the first true branch.
            shouldShowStreaksCelebration -> createStreakItem(
                streaksInfo = streaksInfo
            )

            shouldNavigateToSteps -> {
                // Missing form or category values become empty strings, so the link is still
                // built.
                val form = nextSessionAction?.data?.form
                SessionLinks.toDirection(
                    SessionLinks.renravoLink(
                        mainCategory = form?.mainCategory ?: "",
                        subCategory = form?.subCategory ?: "",
                        entryPoint = RenravoEntryPoint.STEP_GOAL.id
                    ),
                    true,
                    PageTransition.Dialog
                )
            }

            else -> ActivitiesDays
        }
        // Runs only after the suspending lookup, so navigation happens after onClose has returned.
        navigateTo(destination)
    }
}
