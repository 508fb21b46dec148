package goals2

import androidx.compose.foundation.lazy.LazyListScope
import goals.PersonalGoal
import personal.goals.PriroVelUiState

class GoalsLazyColumnBuilder(
    private val state: PriroVelUiState,
    private val onItemClick: (PersonalGoal) -> Unit,
    private val onSaveClick: () -> Unit,
    private val onCloseClick: () -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Item order is the header, then one row per goal, then the switch item, then the footer. The header
     * (ModalStyles.secondaryStyle, AnimatedItemLambda) and the switch item (SwitchItemContent) stand nowhere in
     * the tree and are left out.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val goals = state.priroVel
        // Null goals give an empty list. No rows are emitted, but the other items still show.
        val list: List<PersonalGoal> = if (goals != null) goals.goals else emptyList()
        val anyMissing: Boolean = state.isToShowRequiredFieldError
        // With a null key, rows are keyed by position. anyMissing highlights every row at once.
        val row = GoalItemRow(onItemClick, list, anyMissing)
        lazyListScope.items(
            list.size,
            null,
            { null },
        ) { index -> row(this, index) }
        // The footer's flag is taken from isSubmitting.
        val enabled: Boolean = state.isSubmitting
        val footer = PriroVelFooter(
            enabled,
            onSaveClick,
            onCloseClick
        )
        lazyListScope.item { footer(this) }
    }
}
