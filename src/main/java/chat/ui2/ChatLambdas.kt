/*
 * Builds composable lambdas when the object loads; the one around a ContentSlotLambda is kept as a
 * static field, while two more are made in init.
 */
package chat.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import content.ContentSlotLambda

object ChatLambdas {
    @JvmField
    val chatLambda: ComposableLambda = composableLambdaInstance(-796076822, false, ContentSlotLambda(0.toByte(), 1))

    init {
        // Created without being kept
        composableLambdaInstance(-317720849, false, ItemsPaddingLambda(0))
        composableLambdaInstance(31207089, false, ScreenContentLambda())
    }
}
