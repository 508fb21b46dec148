package app.cbt.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/**
 * Player progress callback: keeps the reported position in the saved state
 * and on the view model.
 */
fun currentPositionListener(viewModel: CbtFullscreenPlayerViewModel): (String, Long, Long) -> Unit =
    { _, position, _ ->
        viewModel.savedStateHandle["currentPosition"] = position
        viewModel.sessionStartTime = position
    }

/**
 * Card content that lays [content] out in a column filling the card, padded on all sides.
 */
fun paddedCardContent(content: @Composable ColumnScope.() -> Unit): @Composable ColumnScope.() -> Unit =
    {
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimens.spacingTiny)
        ) {
            // Runs in the padded Column's scope, so the caller's children stack vertically inside
            // the padding rather than in the card's outer ColumnScope.
            content()
        }
    }
