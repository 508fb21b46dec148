/*
 * Provides Compose dialogs built on the platform Dialog window, each inside a Surface that takes
 * the caller's shape and colours. AlertDialogLayout stacks up to three optional slots in a column
 * (tertiary, then primary, then secondary), then places title and content in a Row or a Column
 * depending on layoutType and screen orientation. AlertDialogWithText turns strings, an icon and
 * button texts into composable lambdas and feeds them into those slots, and ConfirmDialog does the
 * same with a caller-supplied body and one confirm button. DialogButton and ButtonByType wrap the
 * shared button components with a ButtonStyle built from Dimensions.buttonHeight, the theme's
 * button shape and bold body text.
 */
package app.dialog3

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.PrimaryButton
import buttons.SecondaryButton
import buttons.TextButton
import buttonstyle.ButtonStyle
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType
import com.talratix.guarda.common.ui.components.dialog.ButtonType
import dimens.Dimensions
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography

/**
 * Alert dialog with optional slots stacked in a column, followed by the [title] and [content] slots,
 * which are placed side by side for [ButtonLayoutType.HORIZONTAL] or in landscape.
 * @param onDismissRequest Lambda function called when the user tries to dismiss the dialog.
 * @param modifier The modifier to apply to the dialog.
 * @param primaryText The text style of the primary slot.
 * @param secondaryText The text style of the secondary slot.
 * @param shape The shape of the dialog.
 * @param containerColor The background color of the dialog.
 * @param contentColor The color of the content of the dialog.
 * @param properties The properties of the dialog.
 *     @see [DialogProperties]
 */
@Composable
fun AlertDialogLayout(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    primaryButton: @Composable (() -> Unit)?,
    primaryText: TextStyle,
    secondaryButton: @Composable (() -> Unit)? = null,
    secondaryText: TextStyle = LocalRegularTypography.current.body,
    tertiaryButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)?,
    content: @Composable (() -> Unit)? = null,
    shape: Shape,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    properties: DialogProperties = DialogProperties(),
    layoutType: ButtonLayoutType? = ButtonLayoutType.VERTICAL,
) {
    // Orientation is read from LocalConfiguration, so a rotation recomposes this function and the
    // Row or Column choice below updates with it.
    val orientation = LocalConfiguration.current.orientation
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
        ) {
            Column {
                // The tertiary slot is drawn first, above primary and secondary; a null slot emits
                // nothing, so the column just shrinks.
                tertiaryButton?.invoke()
                if (primaryButton != null) {
                    // ProvideTextStyle makes primaryText the default for any Text in the slot that
                    // gives no style of its own; an explicit style in the slot still wins.
                    ProvideTextStyle(primaryText) { primaryButton() }
                }
                if (secondaryButton != null) {
                    ProvideTextStyle(secondaryText) { secondaryButton() }
                }
                // HORIZONTAL always gives a Row; VERTICAL or null gives a Row only in landscape.
                // For example, VERTICAL in landscape gives a Row, and VERTICAL in portrait gives a
                // Column.
                val horizontal = when (layoutType) {
                    ButtonLayoutType.HORIZONTAL -> true
                    else -> orientation == Configuration.ORIENTATION_LANDSCAPE
                }
                if (horizontal) {
                    // In the Row, content comes before title, so it sits on the leading side; in
                    // the Column, title is on top.
                    Row {
                        content?.invoke()
                        title?.invoke()
                    }
                } else {
                    Column {
                        title?.invoke()
                        content?.invoke()
                    }
                }
            }
        }
    }
}

/**
 * Shows two optional composables in a dialog whose Surface width depends on orientation; only
 * HORIZONTAL puts them side by side.
 */
@Composable
fun DialogWithButtons(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryButton: @Composable (() -> Unit)?,
    tertiaryButton: @Composable (() -> Unit)?,
    shape: Shape,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    properties: DialogProperties = DialogProperties(),
    layoutType: ButtonLayoutType? = ButtonLayoutType.VERTICAL,
) {
    val config = LocalConfiguration.current
    val orientation = config.orientation
    // Only ORIENTATION_PORTRAIT gets the portrait width; landscape and any other orientation value
    // get the landscape width.
    val width = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        Dimensions.dialogWidthPortrait
    } else {
        Dimensions.dialogWidthLandscape
    }
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // The width is appended after the caller's modifier, so a width set earlier in the
        // caller's chain constrains this one.
        Surface(
            modifier = modifier.width(width),
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
        ) {
            // Both null and VERTICAL fall to the else branch, so they give the same column.
            when (layoutType) {
                ButtonLayoutType.HORIZONTAL -> Row {
                    secondaryButton?.invoke()
                    tertiaryButton?.invoke()
                }
                else -> Column {
                    secondaryButton?.invoke()
                    tertiaryButton?.invoke()
                }
            }
        }
    }
}

@Composable
fun AlertDialogWithText(
    modifier: Modifier = Modifier,
    shape: Shape = LocalAppShapes.current.dialog,
    title: String? = null,
    titleStyle: TextStyle = LocalBoldTypography.current.headline,
    titleColor: Color = LocalAppColors.current.textPrimary,
    message: String?,
    messageStyle: TextStyle = LocalRegularTypography.current.body,
    messageColor: Color = LocalAppColors.current.textPrimary,
    icon: Int? = null,
    iconPainter: Painter? = null,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    buttonType: ButtonType? = ButtonType.PRIMARY_BUTTON,
    positiveText: String? = null,
    negativeText: String? = null,
    onConfirmButtonClick: () -> Unit,
    onDismissRequest: (() -> Unit)? = null,
    onNegativeClick: () -> Unit = {},
    layoutType: ButtonLayoutType? = ButtonLayoutType.VERTICAL,
) {
    // Each optional string becomes a nullable lambda, null when the string is null, so
    // AlertDialogLayout draws nothing for that slot.
    val titleContent: @Composable (() -> Unit)? = if (title != null) {
        {
            Text(text = title, color = titleColor, style = titleStyle)
        }
    } else {
        null
    }

    val iconContent: @Composable (() -> Unit)? = if (icon != null) {
        // The icon slot exists only when icon is non-null; iconPainter is then used in place of
        // the resource, so an iconPainter given without an icon id is not shown.
        val iconRes = icon;
        {
            Image(
                painter = iconPainter ?: painterResource(id = iconRes),
                contentDescription = null,
            )
        }
    } else {
        null
    }

    val messageContent: @Composable (() -> Unit)? = if (message != null) {
        {
            Text(text = message, color = messageColor, style = messageStyle)
        }
    } else {
        null
    }

    // The positive button column is built only when positiveText is non-null. Its click calls
    // onDismissRequest, or does nothing if that is null, and negativeText appears under it as
    // plain text.
    val dismissContent: @Composable (() -> Unit)? = if (positiveText != null) {
        {
            Column {
                ButtonByType(
                    modifier = Modifier,
                    type = buttonType ?: ButtonType.PRIMARY_BUTTON,
                    text = positiveText,
                    onClick = onDismissRequest ?: {},
                )
                if (negativeText != null) {
                    Text(text = negativeText)
                }
            }
        }
    } else {
        null
    }

    // The title text goes into the primary slot with titleStyle, and the message goes into the
    // secondary slot with messageStyle. The icon goes into the tertiary slot, so it is drawn
    // first. The confirm column becomes title and the positive column becomes content. With a Row
    // layout the positive column sits before the confirm column. Back presses and outside taps
    // call onNegativeClick.
    AlertDialogLayout(
        onDismissRequest = onNegativeClick,
        modifier = modifier,
        primaryButton = titleContent,
        primaryText = titleStyle,
        secondaryButton = messageContent,
        secondaryText = messageStyle,
        tertiaryButton = iconContent,
        title = {
            Column {
                DialogButton(
                    text = confirmButtonText,
                    onClick = onConfirmButtonClick,
                )
                // dismissButtonText is drawn as plain text with no click handler.
                if (dismissButtonText != null) {
                    Text(text = dismissButtonText)
                }
            }
        },
        content = dismissContent,
        shape = shape,
        layoutType = layoutType,
    )
}

/**
 * Shows the caller's content straight inside Dialog with no Surface, so the content must supply
 * its own background and shape.
 */
@Composable
fun ContentDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        content()
    }
}

/**
 * Puts the caller's body in the primary slot, with regular body text as its default, and the
 * confirm button in the title slot under it. Clicking confirm only runs onConfirmButtonClick; the
 * dialog stays until the caller stops composing it.
 */
@Composable
fun ConfirmDialog(
    confirmButtonText: String,
    onConfirmButtonClick: () -> Unit,
    content: @Composable () -> Unit,
    onDismissRequest: () -> Unit
) {
    val shape = LocalAppShapes.current.dialog
    val textStyle = LocalRegularTypography.current.body
    // layoutType is left at VERTICAL, so in landscape the button is drawn in a Row, which holds
    // only the button because content is null.
    AlertDialogLayout(
        onDismissRequest = onDismissRequest,
        modifier = Modifier,
        primaryButton = { content() },
        primaryText = textStyle,
        title = {
            DialogButton(
                text = confirmButtonText,
                onClick = onConfirmButtonClick,
            )
        },
        shape = shape,
    )
}

/**
 * Full-width primary button with the shared dialog button style; the caller's modifier comes
 * before fillMaxWidth.
 */
@Composable
fun DialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    PrimaryButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        style = ButtonStyle(
            Dimensions.buttonHeight,
            LocalAppShapes.current.button,
            LocalBoldTypography.current.body,
        ),
        onClick = onClick,
    )
}

/**
 * Centres one full-width button and picks the component from type. Each branch builds the same
 * ButtonStyle, and only TEXT_BUTTON is also underlined.
 */
@Composable
fun ButtonByType(
    modifier: Modifier,
    type: ButtonType,
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier goes on the outer Column only; each button gets a fresh full-width
        // Modifier.
        when (type) {
            ButtonType.PRIMARY_BUTTON -> PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                style = ButtonStyle(
                    Dimensions.buttonHeight,
                    LocalAppShapes.current.button,
                    LocalBoldTypography.current.body,
                ),
                onClick = onClick,
            )
            ButtonType.SECONDARY_BUTTON -> SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                style = ButtonStyle(
                    Dimensions.buttonHeight,
                    LocalAppShapes.current.button,
                    LocalBoldTypography.current.body,
                ),
                onClick = onClick,
            )
            ButtonType.TEXT_BUTTON -> TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                underlined = true,
                style = ButtonStyle(
                    Dimensions.buttonHeight,
                    LocalAppShapes.current.button,
                    LocalBoldTypography.current.body,
                ),
                onClick = onClick,
            )
        }
    }
}

/**
 * Draws text at textSize in sp, which overrides the font size in textStyle. Its default style is
 * regular body text.
 */
@Composable
fun DialogTitle(
    modifier: Modifier = Modifier,
    text: String,
    textSize: Int,
    textStyle: TextStyle = LocalRegularTypography.current.body,
    color: Color = LocalAppColors.current.textPrimary
) {
    // High content alpha matters only when color is Color.Unspecified, because Material Text then
    // takes LocalContentColor with this alpha; the default textPrimary colour ignores it.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = textSize.sp,
            style = textStyle,
        )
    }
}

/**
 * Works like DialogTitle but defaults to the bold headline style; textSize.sp again overrides the
 * style's font size.
 */
@Composable
fun DialogMessage(
    modifier: Modifier = Modifier,
    text: String,
    textSize: Int,
    textStyle: TextStyle = LocalBoldTypography.current.headline,
    color: Color = LocalAppColors.current.textPrimary
) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = textSize.sp,
            style = textStyle,
        )
    }
}
