/*
 * Holds untyped values and a callback whose meaning depends on type, and casts them back when
 * invoked. The values are either the arguments for ConditionScreen or the ui state and two node
 * actions for a two-page activities pager.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.progress.ActivityList
import app.progress.ActivityNode
import app.progress.ActivityTypeChips
import app.progress.UnplannedActivityUiState
import enrollment.condition.ConditionScreen

/**
 * The fields are public and untyped, and each cast in invoke throws if a value does not match what
 * type expects.
 */
class PagerDestination(
    val firstValue: Any,
    val secondValue: Any,
    val callback: Function<*>,
    val type: Int,
) {
    // Type 0 shows the condition screen; any other type renders one page of the activities pager.
    @Composable
    operator fun invoke(receiver: Any, argument: Any) {
        if (type == 0) {
            val navController = firstValue as ActivityNavigationObserver
            val route = secondValue as EnrollmentViewModel
            val onBack = callback as () -> Unit
            ConditionScreen(navController, route, onBack)
        } else {
            val state = firstValue as UnplannedActivityUiState
            val firstPageAction = secondValue as (ActivityNode) -> Unit
            val secondPageAction = callback as (ActivityNode) -> Unit
            // For pager pages, argument must be an Int page index.
            val index = argument as Int
            // Page 0 shows state.activities as chips with the first action, and page 1 lists
            // state.favorites with the second. Any other index renders nothing.
            if (index == 0) {
                ActivityTypeChips(state.activities, firstPageAction)
            } else if (index == 1) {
                ActivityList(state.favorites, secondPageAction)
            }
        }
    }
}
