/*
 * Routes a one-argument callback to the intro, trainer or badges view model, chosen by the integer
 * selector. Selector 0 stores the typed option text, 1 hands a trainer to the trainer view model,
 * and any other value updates the animation status of one badge in the loaded list. Arguments and
 * receivers are cast, so a mismatched pair throws ClassCastException.
 */
package app.inject2

import app.enrollment.ui3.TrainerInfoViewModel
import badges.ui.BadgesViewModel
import badges.ui.LastAchievedBadgesUIState
import domain.badges.LastBadgeAchieved
import trainer2.PersonalTrainer
import ui.viewmodel.MutableState2

internal class IntroCallbackAdapter(
    private val selector: Int,
    private val receiver: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                // Continue is enabled exactly when the text is non-empty, so clearing the field to
                // "" disables it again.
                val text = value as String
                val viewModel = receiver as IntroViewModel
                (viewModel.state.value as MutableState2<IntroUiState>).value = (viewModel.state.value as MutableState2<IntroUiState>).value.copy(
                    optionText = text,
                    isContinueEnabled = text.isNotEmpty()
                )
            }

            1 -> {
                val trainer = value as PersonalTrainer
                val viewModel = receiver as TrainerInfoViewModel
                viewModel.onSelectTrainer(trainer)
            }

            else -> {
                val badge = value as LastBadgeAchieved
                val viewModel = receiver as BadgesViewModel
                // Nothing is updated while the list has not been loaded
                (viewModel.state.value as LastAchievedBadgesUIState).lastAchievedBadgesList?.let { current ->
                    val updated = current.toMutableList()
                    // indexOf matches by equals and finds only the first equal badge, so a
                    // duplicate later in the list is left unchanged.
                    val index = updated.indexOf(badge)
                    // When no badge matches, the copied list is still written back unchanged.
                    val replacement = if (index >= 0) {
                        LastBadgeAchieved.updateAnimationStatus(updated[index]).also { updated[index] = it }
                    } else {
                        null
                    }
                    // Only the list is replaced, and the loading and refreshing flags are carried
                    // over from the current state.
                    val currentState = (viewModel.state.value as MutableState2<LastAchievedBadgesUIState>).value
                    (viewModel.state.value as MutableState2<LastAchievedBadgesUIState>).value = LastAchievedBadgesUIState(
                        lastAchievedBadgesList = Pair(updated, replacement).first,
                        isLoading = currentState.isLoading,
                        isRefreshing = currentState.isRefreshing
                    )
                }
            }
        }
    }
}
