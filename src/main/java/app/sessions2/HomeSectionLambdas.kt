package app.sessions2

import chat.ui2.ThreeWayComposable
import app.compose.lambdas.ComposableLambda

/**
 * Static composable lambda of the home section.
 */
object HomeSectionLambdas {
    /**
     * One static instance, reused by every composition.
     */
    @JvmField
    val lambda = ComposableLambda(332674257, ThreeWayComposable(2), false)
}
