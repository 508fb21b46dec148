/*
 * Does one of two jobs, chosen by kind. For 0 it registers the unplanned workout destination on
 * the navigation scope passed as p1. For any other value it toggles a Boolean state and may run a
 * callback. primary and secondary are cast to the types each branch expects, so a kind that does
 * not match the stored objects throws ClassCastException.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import android.content.Context
import app.navigation18.ActivityNavigationObserver
import app.util.AppUtils
import i5.A_2
import i5.C_2
import i5.H_2
import i5.N_2
import i5.Z_2
import i5.q_2
import i5.t_2
import kotlin.jvm.functions.Function0

public class WorkoutNavBuilder(public val kind: Int, public val primary: Any, public val secondary: Any) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val context = primary as Context
            val navigationObserver = secondary as ActivityNavigationObserver
            val navScope = p1 as H_2
            // The two arguments, unplanned_workout_type and unplanned_workout_id, are built the
            // same way from one shared argument type with b set to true. They fill the array in
            // that order before it goes to BK.e_2.q.
            val navArguments = arrayOfNulls<q_2>(2)
            val typeBuilder = t_2().a
            val argumentType = N_2.o as Z_2
            typeBuilder.a = argumentType as N_2<Any>
            typeBuilder.b = true
            val typeArgument = typeBuilder.a()
            navArguments[0] = q_2("unplanned_workout_type", typeArgument)
            val idBuilder = t_2().a
            idBuilder.a = argumentType as N_2<Any>
            idBuilder.b = true
            val idArgument = idBuilder.a()
            navArguments[1] = q_2("unplanned_workout_id", idArgument)
            val arguments = BK.e_2.q(*navArguments)
            val deepLinkBuilder = C_2()
            deepLinkBuilder.d = AppUtils.buildRouteTemplate(
                context,
                2131960276,
                BK.e_2.q("unplanned_workout_type", "unplanned_workout_id"),
                null,
                24
            )
            val uri = deepLinkBuilder.d
            // If AppUtils.buildRouteTemplate leaves d null, the branch throws
            // IllegalStateException and nothing is registered on navScope.
            if (uri == null) {
                throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
            }
            val linkBuilder = deepLinkBuilder.a
            linkBuilder.a = uri
            val deepLinks = BK.e_2.p(A_2(linkBuilder.a, null, null))
            // The destination content is DoubleBoxContent bound to the navigation observer,
            // wrapped in a ComposableLambda. The same deep link list of one entry goes with it.
            k5.o.b(
                navScope,
                "unplanned_workout/{unplanned_workout_type}/unplanned_workout_id",
                arguments,
                deepLinks,
                ComposableLambda(1408198201, DoubleBoxContent(navigationObserver), true),
                248
            )
            Unit
        }
        else -> {
            val boolState = primary as MutableState<Any?>
            val showSnackbar = secondary as Function0<*>
            // The state is flipped first and read again afterwards, so the callback runs only on a
            // false-to-true change. For example, false becomes true and showSnackbar is invoked,
            // while true becomes false with no call.
            boolState.value = !(boolState.value as Boolean)
            if (boolState.value as Boolean) {
                showSnackbar.invoke()
            }
            Unit
        }
    }
}
