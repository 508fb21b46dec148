/*
 * Holds two composable lambdas, each built once when the object is first used and created with
 * tracking off, so every caller shares the same instance and key.
 */
package goals2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import move.prescription.ui.AnimatedItemLambda
import move.prescription.ui.ScreenContentLambda

object ModalStyles {
    val primaryStyle: ComposableLambda =
        composableLambdaInstance(
            1505795056,
            false,
            ScreenContentLambda(4),
        )
    val secondaryStyle: ComposableLambda =
        composableLambdaInstance(
            867026720,
            false,
            AnimatedItemLambda(2),
        )
}
