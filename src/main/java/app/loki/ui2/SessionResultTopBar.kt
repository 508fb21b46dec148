package app.loki.ui2

import androidx.compose.runtime.Composable
import app.designsystem.GuardaTopAppBar
import t0.A0_2

/**
 * The whole bar is skipped when hideTitle is true. Otherwise the title is null when either
 * workoutResult or its workout is missing.
 */
@Composable
fun A0_2.SessionResultTopBar(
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
