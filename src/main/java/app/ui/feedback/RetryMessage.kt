package app.ui.feedback

import androidx.compose.runtime.Composable
import screens.FeedbackScreen

/** A full-screen message with its [title], [subject] and one button, e.g. an error with its retry. */
@Composable
fun TextField(title: String, subject: String, buttonText: String, onButtonClick: () -> Unit) =
    FeedbackScreen(title, subject, buttonText, isButtonVisible = true, onBackClick = {}, onButtonClick = onButtonClick)
