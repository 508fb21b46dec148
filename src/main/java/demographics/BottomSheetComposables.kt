/*
 * Exposes one composable lambda instance, keyed by a fixed integer, that delegates to
 * RoutineScreenLambdas(3).
 */
package demographics

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.routines.ui.RoutineScreenLambdas

public val bottomSheetContent: ComposableLambda =
    composableLambdaInstance(-1973890912, false, RoutineScreenLambdas(3))
