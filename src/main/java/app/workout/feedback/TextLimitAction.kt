/*
 * Forwards a value to the delegate and returns Unit. Case 0 first limits the String through
 * TextLimits.limit with 500; any other case forwards the value unchanged.
 */
package app.workout.feedback

import text.TextLimits

class TextLimitAction(
    val caseIndex: Int,
    val delegate: Function1<Any?, Any>
) : Function1<Any?, Any> {

    override fun invoke(p: Any?): Any {
        when (caseIndex) {
            0 -> {
                val lambda = this.delegate
                val limited = TextLimits.limit(500, p as String)
                lambda.invoke(limited)
                return Unit
            }
            else -> {
                val lambda = this.delegate
                lambda.invoke(p)
                return Unit
            }
        }
    }
}
