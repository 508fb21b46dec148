package chat.ui2

import androidx.compose.runtime.internal.ComposableLambda
import screen.ScreenSlotLambda

object ChatComposables {
    @JvmField
    val contentLambda: ComposableLambda = ComposableLambda(1194063281, ScreenSlotLambda(0.toByte(), 1), false)
}
