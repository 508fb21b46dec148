/*
 * Builds the lazy row's items as a function object: each goal index becomes a card, and a click
 * passes that goal to the callback.
 */
package personal.goals

import androidx.compose.foundation.lazy.LazyListScope
import goals.PersonalGoal

class PriroVelLazyRowContent(
    private val onCardClick: (PersonalGoal) -> Unit,
    private val goals: List<PersonalGoal>,
    private val achieved: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = goals.size,
            contentType = { null }
        ) { index ->
            val goal = goals[index]
            PersonalGoalCard(
                index = index,
                achieved = achieved,
                goal = goal,
                onClick = { onCardClick(goal) }
            )
        }
    }
}
