/*
 * Draws a message's status line: a label followed, for some states, by a trailing icon, with both
 * driven by MessageState. Error states show a localized failure string in the extended caption
 * style. Other states show the sent time, parsed from a UTC timestamp and formatted for the
 * device, in the status caption style. StatusLabel renders the text and can prefix it with a
 * chat-guard label and badge, but MessageStatus passes false for that flag.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import chattheme.LocalChatDimens
import com.talratix.guarda.R
import com.talratix.guarda.chat.logic.domain.message.MessageState
import app.booking.slot.DateUtils2
import app.ui.dimens11.Dimens
import indicator.StatusBadge
import app.compose.screen.ThemeLocals.LocalExtendedTypography
import app.compose.screen.ThemeLocals.LocalStatusTypography

@Composable
fun MessageStatus(
    modifier: Modifier,
    sentTime: String,
    state: MessageState = MessageState.RECEIVED,
) {
    val context = LocalContext.current

    Row(
        modifier = modifier.padding(bottom = Dimens.sizeTwo),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Failed messages show an error label, others the formatted sent time
        val (statusTextToDisplay, textStyleToApply) = if (state.isError()) {
            Pair(
                stringResource(R.string.original_message_failed),
                LocalExtendedTypography.current.caption
            )
        } else {
            // The pattern expects milliseconds and a literal Z. When parseUtcDate returns null,
            // the time falls back to an empty string, so the label shows no text rather than
            // failing.
            val sentTimeFormatted =
                DateUtils2.parseUtcDate(sentTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    ?.let {
                        DateUtils2.formatTime(context, it)
                    } ?: ""
            Pair(sentTimeFormatted, LocalStatusTypography.current.caption)
        }

        // In both branches the text colour comes from the state, so an error label and a time
        // label can differ in colour as well as style.
        StatusLabel(
            statusText = statusTextToDisplay,
            showChatGuard = false,
            textStyle = textStyleToApply,
            textColor = colorResource(state.getTextColorRes()),
        )


        // Two checks must pass before an icon is drawn. If isToShowIcon is true but getIconResId
        // returns null, the row shows only the label.
        if (state.isToShowIcon()) {
            val iconResId = state.getIconResId()
            if (iconResId != null) {
                val iconModifier = Modifier
                    .padding(start = Dimens.spacingTiny)
                    .size(Dimens.sizeTen)

                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = colorResource(state.getIconTintRes())
                )
            }
        }
    }
}

/**
 * Emits its Text items without a layout container of its own, so they are placed by the caller's
 * layout, which is the Row in MessageStatus.
 */
@Composable
fun StatusLabel(
    statusText: String,
    showChatGuard: Boolean,
    textStyle: TextStyle,
    textColor: Color,
) {
    // When enabled, the chat-guard label and badge come before the status text and share its
    // colour.
    if (showChatGuard) {
        Text(
            text = stringResource(R.string.chat_guard),
            color = textColor,
            style = textStyle,
        )
        StatusBadge(
            Dimens.spacingTiny,
            LocalChatDimens.current.iconSize,
            textColor,
            textColor,
            Dimens.spacingSmall,
            Dimens.spacingSmall,
            false
        )
    }
    Text(
        text = statusText,
        color = textColor,
        style = textStyle,
    )
}
