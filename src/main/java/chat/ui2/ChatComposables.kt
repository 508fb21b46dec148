/*
 * Holds one composable lambda built around a ScreenSlotLambda, created once when the object loads
 * and exposed as a static field.
 */
package chat.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import screen.ScreenSlotLambda

object ChatComposables {
    @JvmField
    val contentLambda: ComposableLambda = composableLambdaInstance(1194063281, false, ScreenSlotLambda(0.toByte(), 1))
}
