/*
 * Holds three shared ComposableBlock instances, each built once when the class loads from a
 * number, a lambda and false; secondaryLambda wraps case 0 of ComposeAction2.
 */
package app.workout.feedback

import composable.ComposableBlock
import contentlambdas.ContentLambda
import app.callbacks2.CompositionLambda

class ComposableLambdas {

    companion object {
        @JvmField
        val primaryLambda = ComposableBlock(-2027449390, ContentLambda(1), false)

        @JvmField
        val secondaryLambda = ComposableBlock(564248483, ComposeAction2(0), false)

        @JvmField
        val tertiaryLambda = ComposableBlock(1136088332, CompositionLambda(0.toByte(), 1), false)
    }
}
