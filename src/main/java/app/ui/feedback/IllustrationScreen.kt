package app.ui.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.compose.screen.ThemeLocals.LocalBodyTypography
import com.talratix.guarda.R

/*
 * The login's account-error screens, drawn by the project's feedback card: an illustration, a
 * title, a text and the screen's buttons.
 */

/**
 * The broken-password screen: the member resets the password from the e-mail that was sent
 * (resetViaEmailLabel opens the mail app); resetViaSmsLabel names the other way, which has no
 * action here; onBack leaves the screen.
 */
@Composable
fun IllustrationScreen(
    imageRes: Int,
    backgroundColor: Color,
    resetViaEmailClickListener: () -> Unit,
    headline: String,
    subtitle: String,
    resetViaSmsLabel: String,
    resetViaEmailLabel: String,
    onBack: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        FeedbackCard(
            title = headline,
            iconResId = imageRes,
            subtitle = null,
            message = subtitle,
            messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
            primaryButtonText = resetViaEmailLabel,
            primaryButtonOnClick = resetViaEmailClickListener,
            tertiaryButtonText = resetViaSmsLabel,
            backgroundColor = backgroundColor,
        )
        TextButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
            Text(stringResource(R.string.account_error_back))
        }
    }
}

/**
 * The suspended-account screen: the text (its highlighted part in titleColor) and cancelLabel, the
 * button that runs onCancel; the confirm text has no action here, so the card draws no button for it.
 */
@Composable
fun TextField(
    titleColor: Color,
    confirmButtonText: String,
    description: AnnotatedString,
    cancelLabel: String,
    image: Int,
    onCancel: () -> Unit,
) {
    FeedbackCard(
        iconResId = image,
        subtitle = null,
        message = null,
        annotatedMessage = highlight(description, titleColor),
        messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
        primaryButtonText = confirmButtonText,
        primaryButtonOnClick = null,
        secondaryButtonText = cancelLabel,
        secondaryButtonOnClick = onCancel,
    )
}

/**
 * The blocked-account screen: title, icon, the text (its highlighted part in iconInfoContent) and
 * the action button that runs onContentClick.
 */
@Composable
fun TextField(
    title: String,
    iconInfoContent: Color,
    icon: Int,
    action: String,
    onContentClick: () -> Unit,
    content2: AnnotatedString,
) {
    FeedbackCard(
        title = title,
        iconResId = icon,
        subtitle = null,
        message = null,
        annotatedMessage = highlight(content2, iconInfoContent),
        messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
        primaryButtonText = action,
        primaryButtonOnClick = onContentClick,
    )
}

/**
 * The error form (the MFA setup screen's load error): title, description and one button.
 */
@Composable
fun TextField(
    modifier: Modifier,
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    FeedbackCard(
        modifier = modifier,
        title = title,
        subtitle = null,
        message = description,
        messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
        primaryButtonText = buttonText,
        primaryButtonOnClick = onButtonClick,
    )
}

/**
 * The invalid-PIN screen: an icon, the title a locked account has, the description and one button.
 */
@Composable
fun TextField(
    icon: Int,
    title: String?,
    description: String,
    buttonLabel: String,
    actionButton: () -> Unit,
) {
    FeedbackCard(
        title = title,
        iconResId = icon,
        subtitle = null,
        message = description,
        messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
        primaryButtonText = buttonLabel,
        primaryButtonOnClick = actionButton,
    )
}

/**
 * The update screen: an illustration, a title and a text, primaryAction's button and, when
 * secondaryAction is given, a second one.
 */
@Composable
fun TextField(
    modifier: Modifier,
    imageRes: Int,
    title: String,
    description: String,
    primaryAction: String,
    secondaryAction: String?,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    FeedbackCard(
        modifier = modifier,
        title = title,
        iconResId = imageRes,
        subtitle = null,
        message = description,
        messageStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
        primaryButtonText = primaryAction,
        primaryButtonOnClick = onPrimaryAction,
        secondaryButtonText = secondaryAction,
        secondaryButtonOnClick = onSecondaryAction.takeIf { secondaryAction != null },
    )
}

/** The styled parts of text (the placeholders buildFormattedText styled) also take color. */
private fun highlight(text: AnnotatedString, color: Color): AnnotatedString = buildAnnotatedString {
    append(text)
    text.spanStyles.forEach { addStyle(SpanStyle(color = color), it.start, it.end) }
}
