package workout.move.ui

import androidx.compose.runtime.Composable

/**
 * UI layer interface for the Move screen's content area.
 */
interface MoveContent {

    /**
     * Renders the progress UI.
     */
    @Composable
    fun renderProgress()

    /**
     * Renders the controls UI.
     */
    @Composable
    fun renderControls()

    /**
     * Renders the main content.
     */
    @Composable
    fun renderContent()
}
