/*
 * Holds four composable lambda singletons, each wrapping one content implementation under a fixed
 * key, so callers share one instance rather than building a new lambda on each composition.
 */
package app.torbeto.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.home.cards.ComposableSwitchLambda
import app.ui.composables.SelectorLambda

object ChatIntroAnimations {
    @JvmField
    val selectorContent: ComposableLambda = composableLambdaInstance(-820939815, false, SelectorLambda(2))

    @JvmField
    val switchContent: ComposableLambda = composableLambdaInstance(1238982682, false, ComposableSwitchLambda(0.toByte(), 1))

    @JvmField
    val animatedTextContent: ComposableLambda = composableLambdaInstance(-10290332, false, AnimatedTextContent())

    /**
     * Wraps HeaderTextContent, which draws each target string as one line of header-colored text.
     */
    @JvmField
    val headerTextContent: ComposableLambda = composableLambdaInstance(-175333811, false, HeaderTextContent())
}
