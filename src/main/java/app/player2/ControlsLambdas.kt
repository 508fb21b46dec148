package app.player2

import a1.i_2

internal object ControlsLambdas {
    /**
     * Built once on first access of the object, then shared.
     */
    val timeBarContent: i_2 = i_2(-1509005606, ScaffoldLambda(0), false)
}
