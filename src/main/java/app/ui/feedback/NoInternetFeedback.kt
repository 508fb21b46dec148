package app.ui.feedback

import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals.LocalBodyTypography

/**
 * The no-internet screen: illustration, title and description, with no button (back closes it).
 */
@Composable
fun TextField(
    resourceId: Int,
    title: String,
    description: String,
) {
    FeedbackCard(
        title = title,
        iconResId = resourceId,
        subtitle = null,
        message = description,
        messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
        primaryButtonOnClick = null,
    )
}
