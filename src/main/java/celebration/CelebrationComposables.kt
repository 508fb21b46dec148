/*
 * Holds two composable lambda singletons, each built once under a fixed key with the tracking flag
 * off, wrapping a LazyItemRenderer and a ProgressContentLambda.
 */
package celebration

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.chat.ui.LazyItemRenderer
import app.progress.ProgressContentLambda

object CelebrationComposables {

    val celebrationLambdaPrimary: ComposableLambda =
        composableLambdaInstance(1215299514, false, LazyItemRenderer(1))

    val celebrationLambdaSecondary: ComposableLambda =
        composableLambdaInstance(44153570, false, ProgressContentLambda(1))
}
