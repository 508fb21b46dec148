package navigation3

import app.navigation18.NavDirection
import androidx.navigation.NavOptions

/**
 * Returns null whenever hasDefaultAnimation is false.
 */
fun NavDirection.NavigateToFragmentDirection.animationOptions(): NavOptions? =
    if (hasDefaultAnimation) {
        // enter, exit, pop enter and pop exit animation resources
        NavOptions.Builder()
            .setEnterAnim(2130771998)
            .setExitAnim(2130772032)
            .setPopEnterAnim(2130772030)
            .setPopExitAnim(2130771999)
            .build()
    } else null
