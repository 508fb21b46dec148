package goals2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.lazy.IndexedListLambda
import goals.PersonalGoal
import personal.goals.PriroVelUiState

class GoalsLazyColumnBuilder(
    private val state: PriroVelUiState,
    private val onItemClick: (PersonalGoal) -> Unit,
    private val onSaveClick: () -> Unit,
    private val onCloseClick: () -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Item order is the header, then one row per goal, then the switch item, then the footer.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ModalStyles.secondaryStyle)
        val goals = state.priroVel
        // Null goals give an empty list. No rows are emitted, but the other items still show.
        val list: List<PersonalGoal> = if (goals != null) goals.goals else emptyList()
        val anyMissing: Boolean = state.isToShowRequiredFieldError
        // With a null key, rows are keyed by position. anyMissing highlights every row at once.
        lazyListScope.items(
            list.size,
            null,
            IndexedListLambda(list, 1),
            composableLambdaInstance(
                2039820996,
                true,
                GoalItemRow(onItemClick, list, anyMissing)
            )
        )
        lazyListScope.item(
            content = composableLambdaInstance(
                -1650952188,
                true,
                SwitchItemContent(anyMissing, 1)
            )
        )
        // The footer's enabled flag is taken from isSubmitting.
        val enabled: Boolean = state.isSubmitting
        lazyListScope.item(
            content = composableLambdaInstance(
                -1628872856,
                true,
                PriroVelFooter(
                    enabled,
                    onSaveClick,
                    onCloseClick
                )
            )
        )
    }
}
