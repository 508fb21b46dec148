/*
 * Collects ten small callbacks chosen by id. They include reducers that reset flags on hub,
 * enrollment and overlay states, a key=value formatter for pairs, a navigation pop-up step, a loop
 * that notifies constraint engines, and cases that return constants.
 */
package app.hub

import app.enrollment5.EnrollmentUiState
import app.loki.LokiOverlayContent
import app.compose.LokiOverlayUiState
import app.navigation.NavigationBuilder
import app.reminders.PopUpToOptionsLambda
import app.routes.Routes
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine

/** Holds several small lambdas; [id] selects which one [invoke] runs. */
class ConfigLambda(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val state = p1 as HubUiState
                return state.copy(showProgramInterest = true, isError = false)
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                val key = pair.first as String?
                val value = pair.second
                // Pair("a", 1) gives "a=1" and Pair("a", null) gives "a"; a null key with a
                // non-null value gives "null=" followed by the value.
                return if (value != null) "$key=$value" else key
            }
            2 -> {
                val builder = p1 as NavigationBuilder
                val route = Routes.MyRemindersRoute.instance.route
                // Pops the back stack up to the reminders route, with the options configured by
                // PopUpToOptionsLambda case 0.
                builder.popUpTo(PopUpToOptionsLambda(0), route)
                return Unit
            }
            3 -> {
                val state = p1 as EnrollmentUiState
                return state.copy(isSubmitting = false, isCompleted = false, showError = false)
            }
            4 -> {
                // Engines are notified in list order; a non-ConstraintEngine element throws
                // ClassCastException at that point, after the earlier engines have already been
                // notified.
                for (engine in p1 as List<*>) {
                    (engine as ConstraintEngine).onInputAction()
                }
                return Unit
            }
            5 -> {
                val overlayState = p1 as LokiOverlayUiState
                return overlayState.copy(content = LokiOverlayContent.Type.IDLE)
            }
            6 -> {
                // Ids 6 and 7 do nothing; id 8 returns the constant -1.
                return Unit
            }
            7 -> {
                return Unit
            }
            8 -> {
                return -1
            }
            else -> {
                val builder = p1 as AI.c_2<*>
                builder.a.y.f(EI.b_2.f, zI.`n_2$a`(3, null))
                return Unit
            }
        }
    }
}
