package app.blur

import a1.i_2
import app.chat.ui.ComposeContentSwitch

/**
 * Built once when the object initializes; SmallAvatar uses it as its placeholder.
 */
object TextLambdaHolder {

    val chevronIcon =
        i_2(
            -1232756366,
            ComposeContentSwitch(6),
            false,
        )
}
