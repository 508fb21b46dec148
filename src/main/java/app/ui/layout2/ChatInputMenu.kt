/*
 * Renders the chat input menu as a rounded column with one button per menu option, each showing an
 * icon and a label chosen by the option. OptionList decides whether anything is drawn and binds
 * each option to the click callback. OptionButton switches colors while pressed and passes its
 * current foreground color to OptionContent, which uses it for both the icon tint and the text.
 */
package app.ui.layout2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import app.callbacks2.ChatNotificationChannelFragmentFactory
import app.pair.ThrottledAction
import app.pair.ModifierExtKt
import app.ui.spec.Defaults
import app.ui.resources.IconPainterHelper
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.layout3.SizeModifiers
import app.layout3.BorderKt
import app.renravo.form.DispatchingFunction0
import app.providers.ColorValue
import sessionsetup.rememberMutableBoolean
import com.talratix.guarda.chat.logic.configs.InputMenuOption

/**
 * Uses the pressed colors while the boolean remembered from the interaction source is true, and
 * otherwise the plain container and content colors, all of which default to theme values.
 */
@Composable
fun OptionButton(
    option: InputMenuOption,
    onClick: () -> Unit,
    containerColor: Long = ThemeLocals.colors.current.background,
    pressedContainerColor: Long = (ThemeLocals.extendedColors.current as ColorScheme6).defaultBackgroundColor,
    contentColor: Long = ThemeLocals.colors.current.onBackground,
    pressedContentColor: Long = ThemeLocals.colors.current.background,
) {
    // Remembered once so the same interaction source drives both the color check and the Button,
    // because a new instance on each recomposition would lose its state.
    val interactionSource = remember { ChatNotificationChannelFragmentFactory.newStateFor() }
    val pair = if (rememberMutableBoolean(interactionSource).value) {
        Pair(ColorValue(pressedContainerColor), ColorValue(pressedContentColor))
    } else {
        Pair(ColorValue(containerColor), ColorValue(contentColor))
    }
    // Colors are carried as Long and turned into Color through toULong, so they must hold packed
    // Compose color bits.
    val backgroundColor = pair.first.value
    val foregroundColor = pair.second.value
    Button(
        onClick = ThrottledAction(0, onClick),
        modifier = Modifier,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(backgroundColor.toULong()),
            contentColor = Color(foregroundColor.toULong()),
        ),
        elevation = null,
        contentPadding = PaddingValues(
            start = Dimens.sizeTwelve,
            top = Dimens.sizeTwelve,
            end = Dimens.sizeTwelve,
            bottom = Dimens.sizeTwelve,
        ),
        interactionSource = interactionSource,
    ) {
        // The icon and text get the foreground color, so they change along with the button when it
        // is pressed.
        OptionContent(option, foregroundColor)
    }

}

@Composable
fun OptionContent(option: InputMenuOption, color: Long) {
    // Each option maps to an icon resource, a label string resource and a test tag, and because
    // this when is an expression it must cover every InputMenuOption value.
    val spec = when (option) {
        InputMenuOption.VIDEO -> Triple(2131231587, 2131953628, "chat_take_video_option")
        InputMenuOption.CAMERA -> Triple(2131231461, 2131953624, "chat_select_camera_option")

        // The photos, videos and combined options share one icon and differ only in label and tag.
        InputMenuOption.PHOTOS -> Triple(2131231340, 2131953625, "chat_select_photos_option")
        InputMenuOption.VIDEOS -> Triple(2131231340, 2131953627, "chat_select_videos_option")
        InputMenuOption.PHOTOS_AND_VIDEOS -> Triple(2131231340, 2131953626, "chat_select_photos_and_videos_option")
        InputMenuOption.DOCUMENTS -> Triple(2131231316, 2131953623, "chat_select_documents_option")
    }
    val iconRes = spec.first
    val labelRes = spec.second
    val testTag = spec.third
    // The row width is capped at the card max width from the default shape, and the row is tagged
    // with the option's test tag.
    Row(
        modifier = ModifierExtKt.withTag(
            SizeModifiers.widthIn(
                Modifier.Companion,
                Defaults.defaultShape.current.cardMaxWidth,
            ),
            testTag
        ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = IconPainterHelper.painter(iconRes),
            contentDescription = "",
            modifier = SizeModifiers.size(Modifier.Companion, Dimens.spacingTinyAlias),
            tint = Color(color.toULong()),
        )
        Text(
            text = stringResource(labelRes),
            color = Color(color.toULong()),
            style = ThemeLocals.typography.current.bodyMedium,
        )
    }
}

/**
 * Draws nothing when disabled or when the list is null or empty; otherwise it adds one button per
 * option, in list order.
 */
@Composable
fun OptionList(
    modifier: Modifier,
    enabled: Boolean,
    list: List<InputMenuOption>?,
    onOptionClick: (InputMenuOption) -> Unit,
) {
    if (enabled && list != null && !list.isEmpty()) {
        Column(
            modifier = BorderKt.clipRounded(modifier, ThemeLocals.radius.current.radiusL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            list?.forEach { option ->
                OptionButton(
                    option = option,
                    onClick = remember(onOptionClick, option) {
                        // Keyed on the callback and the option, so each button keeps the same
                        // click action across recompositions until either one changes.
                        DispatchingFunction0(1, onOptionClick, option)
                    }
                )
            }
        }
    }
}
