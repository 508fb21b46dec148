/*
 * Each branch reads capturedFirst as a different type. Most branches compose a screen and return
 * Unit. Branch 3 instead launches a coroutine on the captured node's scope, passes p1 and p2 as
 * Floats and returns true.
 */
package academy.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talratix.guarda.pin.code.ui.newpin.NewPinSetFragment
import fragment.ComposeFragment
import kotlinx.coroutines.launch
import p0.L0_2
import screens.ActionScreen
import states.ScreenState
import stateviews.StateScreen
import theme.AppTheme

// Several unrelated two-argument lambdas, selected by branch.
class DispatchLambda_2params(
    private val capturedFirst: Any,
    private val branch: Int,
) {
    /**
     * unusedFlag is dropped, and branch comes before the captured value here, which is the reverse
     * of the primary constructor's order.
     */
    constructor(unusedFlag: Int, branch: Int, capturedFirst: Any) : this(capturedFirst, branch)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?, p2: Any?): Any {
        // Only branch 3 reads p1 and p2, and both must be Float there or the cast throws. Any
        // other unlisted value, including a negative one, takes the NewPinSetFragment path.
        return when (branch) {
            0 -> {
                AcademyIntroScreen(capturedFirst as Modifier)
                Unit
            }
            1 -> {
                val fragment = capturedFirst as ComposeFragment
                // Wrapping fragment.Content in AppTheme gives the content that fragment's own
                // resourcesProvider.
                AppTheme(resourcesProvider = fragment.resourcesProvider) {
                    fragment.Content()
                }
                Unit
            }
            2 -> {
                ActionScreen(capturedFirst as (Any?) -> Unit)
                Unit
            }
            3 -> {
                val node = capturedFirst as androidx.compose.foundation.gestures.j_2
                node.coroutineScope.launch(block = L0_2(node, p1 as Float, p2 as Float, null))
                true
            }
            4 -> {
                StateScreen(capturedFirst as ScreenState)
                Unit
            }
            else -> {
                (capturedFirst as NewPinSetFragment).Content()
                Unit
            }
        }
    }
}
