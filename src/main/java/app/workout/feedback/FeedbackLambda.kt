/*
 * A single Function1 class that stands in for several unrelated callbacks, selected by kind. first
 * and second are captured arguments, and value is the argument passed at call time; each branch
 * casts all three to the types it needs. A kind paired with the wrong captures fails with
 * ClassCastException. Every branch returns Unit except kind 5, which returns a new ItemsUiState,
 * and kind 6, which returns a disposable result.
 */
package app.workout.feedback

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity
import com.talratix.guarda.workout.result.ui.feedback.uimodels.RatingBracket
import effects.EmptyDisposableResult
import effects.PlayerDisposableResult
import input.TextInputHandler
import input.TextInputViewModel
import items.ItemsUiState
import items.ItemsViewModel
import items.SelectedItem
import kotlinx.coroutines.launch
import onboarding.PermissionViewModel
import options.Option
import app.player4.VideoPlayerState
import questionnaire2.RatingBrackets
import quiz.CheckedAnswer
import settings.NotificationPermissionScreenState
import statehandles.StateUpdates

class FeedbackLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val sheetState = first as FocusManager
                val viewModel = second as RatingFeedbackViewModel
                val rating = value as Int
                sheetState.y(false)
                val currentRating = viewModel.currentSelection().rating
                // A rating is applied only when nothing is selected yet or the tapped value
                // differs, so tapping the current rating again changes nothing.
                if (currentRating == null || currentRating != rating) {
                    // A rating outside every bracket in the state throws, so the brackets must
                    // cover every value the rating control can send.
                    val bracket: RatingBracket = RatingBrackets.findBracket(rating, viewModel.state.value.brackets)
                        ?: throw IllegalStateException("rating $rating does not belong to a rating bracket")
                    viewModel.updateState(RatingUpdate(bracket, viewModel, rating))
                }
                return Unit
            }
            1 -> {
                val screenState = first as NotificationPermissionScreenState
                val viewModel = second as PermissionViewModel
                val permissionState = value as H7.m_2
                // When both checks are false, only c() runs. Otherwise the result is tracked, the
                // prompt flag is cleared, and both view-model calls are started.
                if (!permissionState.e() && !permissionState.b()) {
                    permissionState.c()
                } else {
                    val permissionEvents = screenState.permissionEvents
                    // Captured before launching, so the tracked value is the one seen at this
                    // moment rather than when the coroutine runs.
                    val isGranted = permissionState.e()
                    permissionEvents.scope.launch {
                        permissionEvents.trackPermissionResult(isGranted)
                    }
                    // The prompt flag is cleared synchronously. The three launches that surround
                    // it run in separate scopes, with no ordering between them.
                    StateUpdates.update(screenState, screenState.keys.showPermissionPrompt, false)
                    viewModel.scope.launch {
                        viewModel.onPermissionHandled()
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.refreshPermissionStatus()
                    }
                }
                return Unit
            }
            2 -> {
                val inputHandler = first as TextInputHandler
                val viewModel = second as TextInputViewModel
                val text = value as String
                // The handler gets the new text before the view model is told that the input
                // changed.
                inputHandler.onTextChanged(text)
                viewModel.onInputChanged()
                return Unit
            }
            3 -> {
                val sheetState = first as FocusManager
                @Suppress("UNCHECKED_CAST")
                val onAnswerChecked = second as Function1<Any?, Any?>
                val checkedAnswer = value as CheckedAnswer
                sheetState.y(false)
                onAnswerChecked.invoke(checkedAnswer)
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onOptionClick = first as Function1<Any?, Any?>
                val option = second as Option
                // Kind 4 ignores value and always passes the captured option.
                onOptionClick.invoke(option)
                return Unit
            }
            5 -> {
                val viewModel = first as ItemsViewModel
                val selection = second as SelectedItem
                val currentState = value as ItemsUiState
                // The selected item comes from the view model's state, not from the passed state.
                // Without one, the returned copy's selectedItem is null, even if currentState had
                // one.
                val selectedItem = viewModel.state.value.selectedItem
                return currentState.copy(
                    selectedItem = selectedItem?.let { SelectedItem.merge(it, selection.currentValue()) },
                    itemStates = currentState.itemStates
                )
            }
            6 -> {
                val position = first as Long?
                val playerState = second as VideoPlayerState
                // A null position skips seeking and returns EmptyDisposableResult. Zero or a
                // negative position returns PlayerDisposableResult without a seek. For example,
                // 1500 seeks to 1500 and then returns PlayerDisposableResult.
                if (position == null) {
                    return EmptyDisposableResult()
                }
                if (position > 0L) {
                    playerState.player.seekTo(position)
                }
                return PlayerDisposableResult()
            }
            else -> {
                // Any kind outside 0 to 6, negatives included, lands here.
                val dao = first as WorkoutSessionStarDaoImpl
                val entity = second as WorkoutSessionStarEntity
                val connection = value as C5.a_2
                dao.insertAdapterOfWorkoutSessionStarEntity.D(connection, entity)
                return Unit
            }
        }
    }
}
