/*
 * Holds one composable lambda instance, created once with a fixed group key and tracking off, that
 * GoalCard uses as its image placeholder.
 */
package app.goals2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.placeholder.PlaceholderLambda

object GoalListComposables {

    /**
     * Placeholder content shown by the goal image.
     */
    val EMPTY_GOAL_PLACEHOLDER: ComposableLambda =
        composableLambdaInstance(-578151846, false, PlaceholderLambda(0.toByte(), 1))
}
