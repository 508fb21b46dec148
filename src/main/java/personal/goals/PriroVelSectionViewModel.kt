/*
 * Keeps one goal section in view-model state and lets the user switch a single goal between
 * achieved and not achieved. The assisted factory supplies the starting goal set, and init copies
 * it into state. changePersonalGoalAchievement records the toggle for analytics, sets the loading
 * flag and sends the changed goal through the use case. On success it rebuilds the sorted list and
 * its summary flags. Feedback goes through toastEvent or a platform toast, and the loading flag is
 * cleared after both outcomes.
 */
package personal.goals

import com.talratix.guarda.R
import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import goals.PersonalGoal
import goals.PriroVel
import brinofen.GoalAnalytics
import kotlinx.coroutines.launch
import modal.ModalComponentState
import app.result.Result2
import toast.showToast
import usecases.GoalsUseCase
import app.navigation12.BaseStateViewModel

class PriroVelSectionViewModel @AssistedInject constructor(
    @Assisted
    priroVel: PriroVel?,
    @ApplicationContext
    private val context: Context,
    private val priroVelEvents: GoalAnalytics,
    private val updateGoalUseCase: GoalsUseCase,
): BaseStateViewModel<PriroVelSectionUiState>() {

    val errorEvent = ModalComponentState()
    val toastEvent: ModalComponentState = ModalComponentState()


    init {
        updateState {
            copy(goalsState = priroVel)
        }
    }


    fun changePersonalGoalAchievement(
        personalGoal: PersonalGoal
    ) {
        // The new value is the inverse of the goal passed in, so the caller must pass the goal as
        // it is currently shown.
        val isAchieved = !personalGoal.isAchieved
        // This is read before the coroutine starts, so the choice of feedback uses the value at
        // the moment of the tap, not after the save.
        val hasPrimary =
            state.value.hasPrimary

        // The event is tracked before the save runs, so it is sent even if the update later fails.
        priroVelEvents
            .trackGoalsToggled(
                listOf(personalGoal.id),
                isAchieved
            )

        updateState { copy(isPriroVelLoading = true) }

        val updatedGoal = personalGoal.withAchieved(isAchieved)
        viewModelScope.launch {
            val updateStatus: Result2<*> = updateGoalUseCase(
                listOf(updatedGoal)
            )
            updateStatus.onSuccess {
                if (isAchieved && hasPrimary) {
                    toastEvent.updateVisibility(true)
                } else {
                    context.showToast(
                        if (isAchieved) R.string.toast_added_to_highlight
                        else R.string.toast_removed_from_highlight_only
                    )
                }
                // This replaces the toggled goal by id, reading state after the save returns. A
                // stable sort then puts open goals first. For example, with [A open, B open],
                // toggling A gives [B open, A done].
                val updatedPriroVel =
                    state.value.goalsState?.goals?.map {
                        if (it.id == personalGoal.id) it.withAchieved(isAchieved) else it
                    }?.sortedWith(AchievementComparator())
                        ?: emptyList()

                // A null section stays null and does not become an empty one. An empty list makes
                // all() true, so arePriroVelCompleted would be true for it.
                val goalsState =
                    if (state.value.goalsState != null) {
                        // In the [B open, A done] example, one goal is open, so isLastPersonalGoal
                        // is true and arePriroVelCompleted is false.
                        PriroVel(
                            updatedPriroVel,
                            isLastPersonalGoal = updatedPriroVel.count { goal -> !goal.isAchieved } == 1,
                            arePriroVelCompleted = updatedPriroVel.all { g -> g.isAchieved }
                        )
                    } else {
                        null
                    }

                updateState {
                    copy(goalsState = goalsState)
                }
            }

            updateStatus.onError {
                context.showToast(R.string.toast_action_failed_try_again, true)
            }
            // This runs after both branches, so the loading flag is cleared on success and on
            // error.
            updateState { copy(isPriroVelLoading = false) }
        }
    }

    // Orders goals that are not yet achieved before the achieved ones.
    private class AchievementComparator : Comparator<PersonalGoal> {
        override fun compare(o1: PersonalGoal, o2: PersonalGoal): Int =
            compareValues(o1.isAchieved, o2.isAchieved)
    }

    /**
     * Each read returns a new PriroVelSectionUiState with default values.
     */
    override val uiState: PriroVelSectionUiState get() = PriroVelSectionUiState()


    @AssistedFactory
    interface ViewModelFactory {
        fun create(priroVel: PriroVel?): PriroVelSectionViewModel
    }
}
