/*
 * These composables build the reminder settings card: NotifyMeSection stacks two tappable rows and
 * a toggle row inside a rounded, surface-colored column. ReminderButtonRow shows a title, a
 * right-aligned description and a chevron, and reports taps on the whole row. ReminderToggleRow
 * shows a label beside a ToggleSwitch. State is held by the caller; the section only displays the
 * values passed in and reports changes through its callbacks.
 */
package app.reminders.nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import app.ui.modifiers.withTestTag
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.composables.ToggleSwitch
import com.talratix.guarda.R
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import reminders2.ReminderTime
import wearable.utils.getReminderTime

@Composable
fun ReminderToggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.sizeSixteen),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left after the switch is measured, which pushes
        // the switch to the end.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.bodyMedium
        )

        ToggleSwitch(checked = checked, onCheckedChange = onCheckedChange)
    }

}

@Composable
fun ReminderButtonRow(
    title: String?,
    textButton: String,
    textDescription: String,
    onTopAndBottomLinesButtonClick: () -> Unit
) {
    // withTestTag takes the nullable title, and the clickable sits on the Column, so a tap
    // anywhere in the row, chevron included, fires the callback.
    Column(
        modifier = Modifier
            .withTestTag(title)
            .clickable { onTopAndBottomLinesButtonClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.sizeSixteen),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unweighted children such as the chevron are measured first. The two texts then split
            // the remaining width 37 to 63, so a long description cannot push the chevron out.
            Text(
                text = textButton,
                modifier = Modifier.weight(0.37f),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.bodyMedium
            )
            Text(
                text = textDescription,
                modifier = Modifier
                    .padding(horizontal = Dimens.sizeFourAlias2)
                    .weight(0.63f),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.End,
                style = LocalSecondaryTypography.current.bodyMedium
            )
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "",
                modifier = Modifier.size(Dimens.iconSize)
            )
        }
    }
}

@Composable
fun NotifyMeSection(
    notifyMeMeOptionSelected: NotifyMeTimeOption,
    reminderTime: ReminderTime,
    enabled: Boolean,
    onNotifyMeButtonClick: () -> Unit,
    onUpdateReminderTime: (ReminderTime) -> Unit,
    onCheckedChanged: (Boolean) -> Unit

) {
    // Context and the ARGB picker color are read here during composition, because the click lambda
    // below is not composable and cannot read CompositionLocals.
    val context = LocalContext.current
    val timePickerColor = LocalAppColors.current.primary.toArgb()
    // clip comes after background, so the rows' click indication is cut to the same radiusM
    // corners as the painted surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppColors.current.surface,
                shape = LocalAppShapes.current.radiusM
            )
            .clip(LocalAppShapes.current.radiusM)
    ) {

        // A null formatted reminder time shows as empty text through orEmpty.
        ReminderButtonRow(
            "session_reminders_reminder_time_option",
            stringResource(id = R.string.session_reminders_push_reminder_time_option_title),
            reminderTime.getReminderTime(context).orEmpty()
        ) {
            // Each tap builds a new ShowTimePickerAction from the current reminderTime, hands it
            // onUpdateReminderTime, and invokes it at once.
            ShowTimePickerAction(context, timePickerColor, reminderTime, onUpdateReminderTime).invoke()
        }

        ReminderButtonRow(
            "session_reminders_reminder_notification_option",
            stringResource(id = R.string.session_reminders_push_notify_me_button_title),
            stringResource(id = notifyMeMeOptionSelected.optionRes),
            onNotifyMeButtonClick
        )

        // The toggle shows enabled and reports flips to onCheckedChanged; this section keeps no
        // copy of the value.
        ReminderToggleRow(
            stringResource(id = R.string.session_reminders_notify_me_title),
            enabled,
            onCheckedChanged
        )
    }
}
