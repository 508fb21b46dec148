/*
 * Packs several small callbacks into one class, where the integer kind chooses what happens when
 * it is invoked with one argument. Kind 0 treats the argument as a graph builder and registers a
 * destination using the context and navigator held in first and second. Kind 1 runs a stored
 * function and then sets a Boolean state. Kind 2 does nothing, and every other kind sets a state
 * and then reports it with the argument as an elapsed Long.
 */
package app.compose2

import com.talratix.guarda.R
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.common.buildRouteTemplate
import app.navigation18.ActivityNavigationObserver
import seldaza.RouteScreenContent

/**
 * i selects the branch. first and second are cast per branch, and a wrong type throws
 * ClassCastException. Kind 0 adds the workout submission's destination to a graph.
 */
class NavGraphLambda(
    val i: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    /**
     * The branches are checked from top to bottom, so negative kinds and kinds above 2 all reach
     * the last branch.
     */
    override fun invoke(arg: Any?) {
        when {
            this.i == 0 -> {
                val context = this.first as Context
                // The navigator is captured by the content lambda, which passes it to
                // RouteScreenContent with kind 1, together with the animated scope and the back
                // stack entry.
                val navigator = this.second as ActivityNavigationObserver
                (arg as NavGraphBuilder).composable(
                    route = "submit_workout/{submit_info_id}/{submit_info_is_demo}",
                    arguments = listOf(
                        navArgument("submit_info_id") {
                            // A nullable string that defaults to an empty string, so the
                            // destination can be opened without an id.
                            type = NavType.StringType
                            nullable = true
                            defaultValue = ""
                        }
                    ),
                    deepLinks = listOf(
                        NavDeepLink(context.buildRouteTemplate(
                            R.string.submit_workout_destination,
                            listOf("submit_info_id")
                        ))
                    ),
                    content = { RouteScreenContent(1, navigator)(this, it) }
                )
            }
            this.i == 1 -> {
                val function = this.first as () -> Unit
                val state = this.second as MutableState<Boolean>
                // The function runs before the state becomes true, so anything it reads from the
                // state still sees the earlier value.
                function()
                state.value = true
            }
            // Kind 2 (the edit profile's email change) stands in NavGraphLambdaOtherJobs.
            this.i == 2 -> Unit
            else -> {
                val state = this.first as MutableState<Boolean>
                // The callback is optional. When it is null, the state is still set but nothing is
                // reported.
                val callback = this.second as ((Boolean, Long) -> Unit)?
                val elapsed = arg as Long
                // Because the state is set first, the callback always receives true. For example,
                // an argument of 1500L gives callback(true, 1500); an argument that is not a Long
                // throws.
                state.value = true
                callback?.invoke(state.value, elapsed)
            }
        }
    }
}
