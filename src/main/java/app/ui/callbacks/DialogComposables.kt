/*
 * Renders a full-screen notice inside system-bar insets: an error icon, a centred title, a message
 * that embeds the program name, and an OK button near the bottom. An outer column holds a weighted
 * inner column, then the button box, then a bottom spacer. The weight makes the inner column take
 * whatever height the button row and spacer leave. Callers pass only the click handler and,
 * optionally, a background colour.
 */
package app.ui.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import feedback.FeedbackIcon
import feedback.FeedbackMessage
import layoutdimens.ScreenDimens
import app.environment2.ProgramStringsDefaults
import app.compose.screen.ThemeLocals

/** Full-screen message with an icon, a title, a text and a single OK button. */
object DialogComposables {

    /**
     * JvmStatic lets Java callers reach ConfirmDialog as a static method on the object.
     */
    @JvmStatic
    @Composable
    fun ConfirmDialog(
        backgroundColor: Color? = ThemeLocals.colors.current.background,
        onOkButtonClick: () -> Unit
    ) {
        val rootModifier = Modifier.fillMaxSize().systemBarsPadding()
        // A null backgroundColor leaves the background unpainted. The default is read from the
        // theme's background colour in the current composition at the call site.
        val modifier = if (backgroundColor != null) {
            rootModifier.background(backgroundColor, RectangleShape)
        } else {
            rootModifier
        }
        Column(modifier = modifier) {
            // weight(1f) gives this column all height not used by the button box and bottom
            // spacer, keeping the icon and texts centred in the space above the button.
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = Dimens.contentHorizontalPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is always the error drawable, whatever the caller passes.
                FeedbackIcon(com.talratix.guarda.R.drawable.error)
                Spacer(Modifier.height(Dimens.iconBottomSpacing))
                Text(
                    text = stringResource(com.talratix.guarda.R.string.disconnected_dialog_title),
                    color = ThemeLocals.colors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = ThemeLocals.typography.current.title
                )
                Spacer(Modifier.height(Dimens.titleBottomSpacing))
                // The message format receives one argument, the program name, resolved from the
                // string resource id held by LocalProgramStrings.
                FeedbackMessage(
                    text = stringResource(
                        com.talratix.guarda.R.string.disconnected_dialog_message_format,
                        stringResource(ProgramStringsDefaults.LocalProgramStrings.current.programName)
                    )
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Dimens.buttonHorizontalPadding)
            ) {
                // A click only calls onOkButtonClick. Dismissing or navigating away is left to the
                // caller.
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(com.talratix.guarda.R.string.glb_label_ok),
                    onClick = onOkButtonClick,
                )
            }
            // Placed after the Box and outside the weighted column, so this spacer always keeps
            // its fixed height below the button.
            Spacer(Modifier.height(ScreenDimens.bottomSpacing))
        }
    }
}
