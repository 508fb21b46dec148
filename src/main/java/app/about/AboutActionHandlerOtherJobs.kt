/*
 * A single function object that does one of six jobs chosen by caseIndex, taking its inputs from
 * first, second and the call's argument: it passes on a dropdown's picked value and closes it,
 * clears one question's answer in the pelvic questions state, adds a list's items to a lazy list,
 * registers the badges list route on a navigation graph, records a placeable's measured size, or
 * inserts a Move workout row. Every input is cast to the type its case expects, so a caller must
 * pair caseIndex with matching first and second values.
 */
package app.about

import androidx.compose.ui.layout.Placeable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.sqlite.SQLiteConnection
import app.navigation.routes3.ScaffoldRouteLambda
import app.navigation18.ActivityNavigationObserver
import pelvic.profile.questions.JalnoVanQuestionsUiState
import app.ui.components4.ListGetterLambda
import app.ui.components4.ListItemContentLambda
import com.talratix.guarda.storage.database.tables.moveworkout.MoveWorkoutDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutEntity
import i0.k_2

// Cases 1 to 6 of the R8-merged AboutActionHandler (a dropdown's value, the pelvic questions'
// answer reset, a lazy list's items, the badges list route, a placeable's size and a Move workout
// insert), moved here unchanged: ScaffoldRouteLambda, ListGetterLambda, ListItemContentLambda and
// the obfuscated layout types stand nowhere in the tree. AboutActionHandler keeps the About state.
class AboutActionHandlerOtherJobs(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? {
        // Any caseIndex other than 1 to 5, including 0 or a negative value, falls through to the
        // workout insert in the else branch.
        when (caseIndex) {
            1 -> {
                // These casts throw ClassCastException when first, second or the argument is not
                // of the case's type.
                val onValueChange = first as (Float) -> Unit
                val expanded = second as MutableState<Boolean>
                val value = o1 as Float

                // The value is handed on first, and only then does setting expanded to false close
                // the dropdown.
                onValueChange.invoke(value)
                expanded.value = false
                return Unit
            }
            2 -> {
                val key = second as String
                val state = o1 as JalnoVanQuestionsUiState
                // Every question whose key equals the given key loses its answer, so duplicate
                // keys are all cleared; with no match the copy holds the same questions.
                val questions = state.questions.map { question ->
                    if (question.key == key) {
                        question.copy(selectedAnswer = null)
                    } else {
                        question
                    }
                }
                // This is the only case that returns a value other than Unit: the updated copy of
                // the state.
                return state.copy(questions = questions)
            }
            3 -> {
                val list = first as List<*>
                val itemContent = second as ComposableLambda
                val scope = o1 as LazyListScope
                val size = list.size
                val contentType = ListGetterLambda(list, 0)

                val content = ListItemContentLambda(list, itemContent)

                // The item count is the list's size, so an empty list adds no items, and a null
                // key leaves items keyed by their position.
                scope.items(
                    count = size,
                    key = null,
                    contentType = contentType,
                    itemContent = composableLambdaInstance(2039820996, true, content)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            4 -> {
                val observer = first as ActivityNavigationObserver
                val onBack = second as () -> Unit

                val navGraph = o1 as NavGraphBuilder
                val routeContent = ScaffoldRouteLambda(observer, onBack, 1)

                // The route is the plain string "badgesListScreen", and its content draws the
                // scaffold route for the given observer and back action.
                navGraph.composable(
                    route = "badgesListScreen",
                    content = composableLambdaInstance(1411905190, true, routeContent)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                return Unit
            }
            5 -> {
                val target = first as f_2
                val source = second as h_2
                val coordinates = o1 as Placeable?
                val width = if (coordinates != null) {
                    source.d(coordinates)
                } else {
                    0
                }
                val height = if (coordinates != null) {
                    source.e(coordinates)
                } else {
                    0
                }
                target.f = k_2(k_2.a(width, height))
                target.c = coordinates
                return Unit
            }
            else -> {
                val dao = first as MoveWorkoutDaoImpl
                val entity = second as WorkoutEntity
                val connection = o1 as SQLiteConnection
                // The row is written through the dao's insert adapter on the connection the caller
                // passes in.
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
        }
    }
}
