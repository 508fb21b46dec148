package app.calendar

import app.lambdas.ComposableLambdaGroup

/**
 * One shared instance, created the first time the object is accessed.
 */
object HomeCalendarsSingletons {
    @JvmField
    val composableLambda = a1.i_2(
        -1309619273,
        ComposableLambdaGroup(0.toByte(), 1),
        false
    )
}
