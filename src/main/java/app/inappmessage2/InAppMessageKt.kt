/*
 * Renders an in-app message as a dialog. InAppMessageDialog gives the message's image, header and
 * text to Header for the dialog's title slot, and its button list to Buttons for the content slot.
 * Header draws only the parts that are non-null. Buttons draws each button in one of three
 * full-width styles, chosen by its type. Each click is reported upward as the button's action, so
 * the caller decides what a click does.
 */
package app.inappmessage2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dialog3.ConfirmDialog
import app.dialog3.DialogText
import app.dialog3.DialogTitle
import app.inappmessage.HeaderImageSize
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.ButtonStyle
import app.ui.button.ColoredIconTextButton
import app.ui.button.OutlinedTextButton
import app.ui.button.TextButton
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import com.talratix.guarda.domain.inappmessage.InAppMessage
import com.talratix.guarda.domain.inappmessage.InAppMessageAction
import t0.n

/**
 * Buttons appear in list order, and an empty list draws nothing. All three kinds share the same
 * height, medium shape and button typography, and each is limited to one line, so the type only
 * changes which composable draws a button.
 */
@Composable
fun Buttons(buttons: List<InAppMessage.Button>, onButtonClick: (action: InAppMessageAction) -> Unit) {
    buttons.map { button ->
        when (button.type) {
            InAppMessage.Button.Type.PRIMARY ->
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = button.text,
                    maxLines = 1,
                    style = ButtonStyle(Dimens.buttonHeight, LocalShapes.current.medium, LocalTypography.current.button),
                    onClick = { onButtonClick(button.action) }
                )
            InAppMessage.Button.Type.SECONDARY ->
                ColoredIconTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = button.text,
                    maxLines = 1,
                    style = ButtonStyle(Dimens.buttonHeight, LocalShapes.current.medium, LocalTypography.current.button),
                    onClick = { onButtonClick(button.action) }
                )
            InAppMessage.Button.Type.TEXT ->
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = button.text,
                    maxLines = 1,
                    enabled = true,
                    style = ButtonStyle(Dimens.buttonHeight, LocalShapes.current.medium, LocalTypography.current.button),
                    onClick = { onButtonClick(button.action) }
                )
        }
    }
}

@Composable
fun Header(image: String?, header: String?, text: String?) {
    // The image sits outside the column below, so the medium spacing applies only between the
    // header and the text.
    if (image != null)
        AsyncImage(
            modifier = Modifier.fillMaxWidth().n(HeaderImageSize),
            url = image
        )
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (header != null) {
            DialogTitle(text = header, level = 2)
        }
        if (text != null)
            DialogText(text = text, level = 4)
    }
}

@Composable
fun InAppMessageDialog(
    inAppMessage: InAppMessage,
    onButtonClick: (action: InAppMessageAction) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // A button click only passes its action to onButtonClick. onDismiss, a no-op by default, is
    // handed to ConfirmDialog and is not called here.
    ConfirmDialog(
        onDismiss = onDismiss,
        title = {
            Header(inAppMessage.image, inAppMessage.header, inAppMessage.text)
        },
        content = {
            Buttons(inAppMessage.buttons, onButtonClick)
        },
        shape = LocalShapes.current.large
    )
}
