package app.effects2

import app.home.pendingactions.SwitchLambda
import app.workout3.IconContent

internal object PhoenixStoryComposables {

    /**
     * Kept as fields, so every access returns the same instance.
     */
    @JvmField
    val firstContent: a1.i_2 =
        a1.i_2(1468642649, SwitchLambda(0.toByte(), 3), false)

    @JvmField
    val secondContent: a1.i_2 =
        a1.i_2(1736461663, IconContent(0.toByte(), 3), false)


}
