package app.goals2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Kept as vals so every caller receives the same lambda instances instead of new ones each time.
 */
object GoalComposables {

    /**
     * Loading placeholder for the goal list header.
     */
    val headerContent: @Composable LazyItemScope.() -> Unit = {
        GoalHeaderItem()
    }

    /**
     * Loading placeholders for the goal list body; the item index is not used.
     */
    val itemsContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        GoalItemsLambda()
    }
}
