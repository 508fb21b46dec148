package app.ui.buttons

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A generic button that flips between pause/resume icons.
 *
 * The button is always laid out with a plain [Modifier]; [modifier] is not applied.
 *
 * @param isPaused `true` -> play icon, taps call [onPauseClick]; `false` -> pause icon, taps call [onResumeClick]
 * @param onPauseClick called when the user taps while [isPaused] is `true`
 * @param onResumeClick called when the user taps while [isPaused] is `false`
 */
@Composable
fun PauseResumeButton(
    modifier: Modifier,
    isPaused: Boolean,
    onPauseClick: () -> Unit,
    onResumeClick: () -> Unit
) {
    // The icon and the handler are both chosen from isPaused on every recomposition, so a tap
    // always reaches the callback paired with the icon now drawn.
    val iconRes = if (isPaused) R.drawable.ic_play else R.drawable.ic_pause
    val clickLambda: () -> Unit = if (isPaused) onPauseClick else onResumeClick

    IconButton(
        modifier = Modifier,
        iconRes = iconRes,
        onClick = clickLambda
    )
}
