package chat.ui2

import screen.ScreenSlotLambda

object ChatComposables {
    @JvmField
    val contentLambda: a1.i_2 = a1.i_2(1194063281, ScreenSlotLambda(0.toByte(), 1), false)
}
