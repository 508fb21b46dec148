/*
 * Puts two unrelated one-argument callbacks in one class, chosen by kind. Kind 0 casts its
 * argument to a video player state and calls onBack, while any other kind registers the program
 * summary destination on a navigation graph builder, handing it onBack. The argument's type must
 * match kind, or the cast throws.
 */
package app.chat.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.program.summary.ProgramSummaryScreen
import app.player4.VideoPlayerState

// kind selects which of the callbacks sharing this class runs.
internal class BackNavHost(
    private val kind: Int,
    private val onBack: () -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type; the state itself is never read.
                value as VideoPlayerState
                onBack()
            }

            else -> {
                val builder = value as NavGraphBuilder
                val onBackAction = onBack
                builder.composable("program_summary") {
                    ProgramSummaryScreen(onBackAction)
                }
            }
        }
    }
}
