/*
 * Turns an activity navigation direction into a view intent built from its scheme, host,
 * arguments, paths, queries and flags. It starts the intent from the fragment, with a custom
 * animation when the direction has one, and can finish the host activity.
 */
package navigation3

import android.app.ActivityOptions
import androidx.fragment.app.Fragment
import app.navigation18.NavDirection
import app.navigation18.buildViewIntent
import sessionsetup.toBundle

fun Fragment.navigate(direction: NavDirection.NavigateToActivityDirection) {
    val intent = this.requireContext().buildViewIntent(
        direction.schemeResource,
        direction.hostResource,
        direction.arguments.toBundle(),
        direction.paths,
        direction.pathsResources,
        direction.queries,
        direction.flags,
    )
    val options = when (val animationType = direction.animationType) {
        null -> null
        else -> {
            ActivityOptions.makeCustomAnimation(
                this.requireContext(),
                animationType.enterRes,
                animationType.exitRes,
            ).toBundle()
        }
    }
    this.startActivity(intent, options)
    // This runs after startActivity, so the new activity is launched before the current one
    // closes.
    if (direction.toCloseActivity) requireActivity().finish()
}
