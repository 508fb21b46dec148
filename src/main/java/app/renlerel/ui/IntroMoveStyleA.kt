package app.renlerel.ui

import app.enrollment.ui.ContentLambda

object IntroMoveStyleA {
    /**
     * Evaluated once, on first access to IntroMoveStyleA, then shared.
     */
    val style = a1.i_2(1709796346, ContentLambda(4), false)
}
