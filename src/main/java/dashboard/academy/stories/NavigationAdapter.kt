/*
 * Adapts view-model methods into one-argument callbacks, with kind choosing the receiver type and
 * the action. The actions are selecting a story by pager page, recording a chat mention,
 * navigating from home, or updating the exercise history bonus flag. The receiver and reflection
 * metadata go to the superclass, and each branch casts the receiver and argument to its own types.
 */
package dashboard.academy.stories

import chat.ChatViewModel
import com.talratix.guarda.common.ui.navigation.Direction
import app.exercise.history.ExerciseHistoryUiState
import history.SportsHistoryViewModel
import app.home.viewmodel.HomeViewModel
import mention.MentionMatch

class NavigationAdapter : kotlin.jvm.internal.k_2, (Any?) -> Unit {
    private val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Fixes kind to 2 and describes HomeViewModel.navigateTo with one parameter, so this instance
     * always forwards a Direction to that method.
     */
    constructor(receiver: Any?) : super(
        1,
        receiver,
        HomeViewModel::class.java,
        "navigateTo",
        "navigateTo(Lcom/talratix/guarda/common/ui/navigation/Direction;)V",
        0
    ) {
        kind = 2
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val page = (arg as Number).toInt()
                val viewModel = receiver as StoryPlayerViewModel
                // Story indices match the page, so page 0 selects index 0.
                val index = page
                StoryPlayerViewModel.selectStory(
                    viewModel,
                    index,
                    rL.G_2.o(viewModel.uiState.value.stories, index, 0),
                    "swipe"
                )
            }
            1 -> {
                val mentionMatch = arg as MentionMatch
                val chat = receiver as ChatViewModel
                // A match already in the list is skipped, so a repeated match leaves the list
                // unchanged.
                if (!chat.mentions.contains(mentionMatch)) {
                    chat.mentions.add(mentionMatch)
                }
            }
            2 -> {
                val direction = arg as Direction
                (receiver as HomeViewModel).navigateTo(direction)
            }
            else -> {
                val isTotallyAssignedBonus = arg as Boolean
                val sportsHistoryViewModel = receiver as SportsHistoryViewModel
                val stateHolder = sportsHistoryViewModel.exerciseHistoryUiState
                val state = stateHolder.value
                // state is the holder's value and current is the value inside it. The copy built
                // from current is written back into state.
                val current = stateHolder.value.value
                state.value = ExerciseHistoryUiState.copy(
                    current, false, false, false, null, false, false, null, null, null,
                    isTotallyAssignedBonus, 0, 0, false, 7679
                )
            }
        }
    }
}
