package app.blur

import a1.i_2
import app.therapist.ui.ComposeContent

/**
 * Built once when the object initializes and reused as the avatar placeholder.
 */
object ImageLambdaHolder {
    val profileIcon =
        i_2(
            -246129091,
            ComposeContent(7),
            false,
        )
}
