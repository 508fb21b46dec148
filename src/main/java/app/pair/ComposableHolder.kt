package app.pair

import a1.i_2
import move.prescription.ui.AnimatedItemLambda

object ComposableHolder {
    /**
     * This is created once, on first access to the object, and every caller shares it.
     */
    val composableLambda = i_2(-1639428805, AnimatedItemLambda(3), false)
}
