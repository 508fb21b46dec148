package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.error.ErrorScreen
import com.talratix.guarda.R

/**
 * A screen that failed to load: [title] and [message], and the way back when [showBackButton].
 */
@Composable
fun ErrorBanner(
    modifier: Modifier = Modifier,
    showBackButton: Boolean,
    onBack: () -> Unit,
    title: String,
    message: String,
) {
    ErrorScreen(modifier, title, message, if (showBackButton) stringResource(R.string.error_banner_back) else "",
        if (showBackButton) onBack else ({}))
}
