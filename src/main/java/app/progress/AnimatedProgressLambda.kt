/*
 * Holds a UI state and six callbacks and turns them into animated-visibility content that draws a
 * SetupDialog.
 */
package app.progress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.state2.CancellableListener
import setup.ui.SetupDialog

internal class AnimatedProgressLambda(
    private val state: UnplannedActivityUiState,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val onFourth: () -> Unit,
    private val onFifth: () -> Unit,
    private val onLast: () -> Unit
) {
    /**
     * onSecondary to onFifth are put, in that order, into one CancellableListener; onPrimary and
     * onLast go straight to SetupDialog.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        SetupDialog(state, onPrimary, CancellableListener(onSecondary, onTertiary, onFourth, onFifth), onLast)
    }
}
