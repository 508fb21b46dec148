package app.ui.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.feedback.TextField as ErrorForm

/** The load-error screen: title, description and one button (app.ui.feedback's error form). */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    ErrorForm(modifier, title, description, buttonText, onButtonClick)
}
