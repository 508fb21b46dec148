/*
 * Holds one shared ComposableLambda keyed -1309619273 that wraps ComposableLambdaGroup(0, 1),
 * created once with the object.
 */
package app.calendar

import androidx.compose.runtime.internal.ComposableLambda
import app.lambdas.ComposableLambdaGroup

object HomeCalendarsSingletons {
    @JvmField
    val composableLambda = ComposableLambda(
        -1309619273,
        ComposableLambdaGroup(0.toByte(), 1),
        false
    )
}
