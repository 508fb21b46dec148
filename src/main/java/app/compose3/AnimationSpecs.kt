package app.compose3

import a1.i_2
import content.ContentLambda

object AnimationSpecs {
    /**
     * One shared instance, so every caller reuses the same enter transition object.
     */
    val enterTransition: i_2 = i_2(-702185865, ContentLambda(0.toByte(), 1), false)
}
