package app.ui.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.cv.session3.SessionCompletedColumn
import app.cv.session3.SessionCompletedUiState
import app.cv.session3.SessionCompletedViewModel
import com.talratix.guarda.R
import layouts.ColumnWithStickyFooter

/**
 * A screen's content above a footer that stays at the bottom, chosen by kind; kind 1 is the camera
 * session's completed screen: its column (first the view model, second its state) over the footer's
 * continue button, which closes the session.
 */
class StickyFooterContentLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            1 -> {
                val viewModel = first as SessionCompletedViewModel
                val state = second as SessionCompletedUiState
                ColumnWithStickyFooter(
                    scaffoldColor = ThemeLocals.LocalColors.current.background,
                    footer = {
                        Button(onClick = viewModel::onContinueClick, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.continue_label))
                        }
                    },
                ) {
                    SessionCompletedColumn(state)(this, 0.dp)
                }
            }
        }
    }
}
