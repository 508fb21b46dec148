package app.renlerel.ui

import app.exercise.result.ScreenContentLambda

object IntroMoveStyleB {
    /**
     * Evaluated once, on first access to IntroMoveStyleB, then shared.
     */
    val style = a1.i_2(-430313313, ScreenContentLambda(1), false)
}
