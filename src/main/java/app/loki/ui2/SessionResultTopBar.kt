/*
 * Shows the shared top app bar titled with the workout key. When hideTitle is true, it adds
 * nothing to the row.
 */
package app.loki.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.designsystem.GuardaTopAppBar
@Composable
fun RowScope.SessionResultTopBar(
    hideTitle: Boolean,
    uiState: SessionResultUi,
    onBackClick: (Any?) -> Unit,
    ) {
    if (!hideTitle) {
        GuardaTopAppBar(
            null,
            title = uiState.workoutResult?.workout?.key,
            onBackPressed = onBackClick,
            )
    }
}
