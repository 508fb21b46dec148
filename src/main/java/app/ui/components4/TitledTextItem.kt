/*
 * Renders a toast-like card: a padded, full-width box with a coloured shadow, a rounded clip and
 * the given background, holding one message line. The message is either a literal string or a
 * string resource from the ToastDataConfig. Each placeholder is paired with bodyEmphasis and
 * passed, together with the text, to highlightedString, and the result is drawn in the body style.
 */
package app.ui.components4

import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.dimens11.Dimens

/**
 * The AnimatedVisibilityScope receiver is not used in the body. It only means this can be called
 * from inside AnimatedVisibility content.
 */
@Composable
fun AnimatedVisibilityScope.TitledTextItem(
    color: Color,
    label: ToastDataConfig
) {
    // Order matters here. Padding comes first, so the shadow and the clip sit inside the outer
    // margin. coloredShadow is applied before clip, so the rounded clip does not cut the shadow.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.paddingMedium)
            .coloredShadow(
                LocalAppColors.current.textPrimary,
                0.07f,
                AppCorners.radius,
                Dimens.shadowRadius,
                Dimens.shadowOffsetY
            )
            .clip(LocalAppShapes.current.medium)
            .background(color),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val message = label.message
            val messageRes = label.messageResId
            // Текст из строки имеет приоритет над ресурсом
            val text = if (!message.isNullOrEmpty()) {
                message
            } else if (messageRes != null && messageRes != 0) {
                // A resource id of 0 counts as no resource, so stringResource gets only non-zero
                // ids. Example: message "" with a valid id uses the resource, while message "Hi"
                // wins over any id.
                stringResource(messageRes)
            } else {
                // With neither source, text stays null, and an empty AnnotatedString is shown
                // below instead.
                null
            }
            // Every highlighted part gets the bodyEmphasis style. Null placeholders become an empty
            // list, leaving the whole text in the body style.
            val annotated = text?.let {
                // let and map are inline, which is why reading LocalAppTypography.current inside
                // them is allowed. Turning them into non-inline lambdas would break these
                // composable reads.
                val highlights = label.placeholders?.map { part ->
                    part to LocalAppTypography.current.bodyEmphasis
                }
                // Any placeholder text is used as given, with the resolved message passed
                // alongside it.
                highlightedString(it, highlights ?: emptyList())
            }
            // weight(1f) gives the Text the Row's remaining width. Its padding adds a second
            // paddingMedium inside the card, on top of the outer one.
            Text(
                text = annotated ?: AnnotatedString(""),
                modifier = Modifier
                    .weight(1f)
                    .padding(Dimens.paddingMedium),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body
            )
        }
    }
}
