package app.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalBodyTypography

/** A screen's empty or error content: the feedback card with a title, a text and one button. */
@Composable
fun EmptyContentComponent(
    modifier: Modifier,
    title: String,
    body: String,
    buttonText: String,
    onClickIntent: () -> Unit,
) {
    FeedbackCard(
        modifier = modifier,
        title = title,
        subtitle = null,
        message = body,
        messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
        primaryButtonText = buttonText,
        primaryButtonOnClick = onClickIntent,
    )
}
