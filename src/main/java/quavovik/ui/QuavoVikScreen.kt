package quavovik.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.feedback.TextField
import com.talratix.guarda.R

/**
 * The desk chat's screen when the chat connection failed: the error form, whose button tries the connection again.
 */
@Composable
fun QuavoVikScreen(modifier: Modifier?, onRetry: () -> Unit) {
    TextField(
        modifier = modifier ?: Modifier,
        title = stringResource(R.string.something_went_wrong),
        description = stringResource(R.string.something_went_wrong_please_try_again),
        buttonText = stringResource(R.string.retry),
        onButtonClick = onRetry,
    )
}
