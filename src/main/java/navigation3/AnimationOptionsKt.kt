package navigation3

import app.navigation18.NavDirection
import i5.L_2

/**
 * Returns null whenever hasDefaultAnimation is false.
 */
fun NavDirection.NavigateToFragmentDirection.animationOptions(): L_2? =
    if (hasDefaultAnimation) {
        // enter, exit, pop enter and pop exit animation resources
        L_2(false, false, -1, false, false, 2130771998, 2130772032, 2130772030, 2130771999)
    } else null
