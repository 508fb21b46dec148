/*
 * Renders a card for one routine alarm: a title row whose switch reports enable changes, an
 * optional subtitle, and a read-only field showing the alarm time with an optional trailing
 * description. Tapping the field opens a time picker. Each time the picker's value changes, the
 * card checks it against the optional start and end alarms and marks the picker as in error when
 * it falls outside them. Confirming sends a copy of the alarm with the chosen hour and minute to
 * the caller and closes the picker. The alarm and its enabled state belong to the caller; only the
 * dialog visibility and the error flag are held here.
 */
package alarm.ui

import android.text.format.DateFormat
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.booking.slot.DateUtils2
import app.effects.defaultBlurRadius
import app.effects.drawColoredShadow
import androidx.compose.ui.unit.dp
import app.routine.alarm.RoutineAlarm
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.compose.screen.ThemeLocals.appColors
import app.ui.card.CardWithRoundedCorners
import app.ui.components.InputField
import app.ui.composables.ToggleSwitch
import app.ui.spacers.VerticalSpacer
import app.ui.dimens11.Dimens.borderWidth
import app.ui.dimens11.Dimens.iconSizeSmall
import app.ui.dimens11.Dimens.paddingSmall
import app.ui.dimens11.Dimens.sizeTwelve
import app.ui.dimens11.Dimens.spacingMedium
import app.ui.dimens11.Dimens.spacingSmall
import app.ui.time.TimePickerDialog
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

/**
 * The shown time only changes when the caller passes back the updated routineAlarm after
 * onRoutineAlarmChanged. routineAlarmStart and routineAlarmEnd bound the allowed time only when
 * they are non-null.
 */
@Composable
fun routineAlarmCard(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    description: String?,
    enabled: Boolean,
    routineAlarm: RoutineAlarm,
    routineAlarmStart: RoutineAlarm?,
    routineAlarmEnd: RoutineAlarm?,
    onRoutineAlarmChanged: (RoutineAlarm) -> Unit,
    onEnabledChanged: (Boolean) -> Unit
) {
    val context = LocalContext.current

    // Offsets in dp for the colored shadow, which shift it 3 right and 6 down beneath the card.
    val horizontalPadding = 3f
    val verticalPadding = 6f

    // Controls whether the time picker dialog is shown. Tapping the field sets it, and dismissing
    // or confirming clears it.
    var expanded by remember { mutableStateOf(false) }

    // Passed to the picker as its error flag. It is true when the last time chosen in the picker
    // lies outside the start/end range.
    var checked by remember { mutableStateOf(false) }

    // A disabled card fades the description to half opacity and tints the leading icon with the
    // disabled text color. An enabled card uses full opacity and the primary text color.
    val (elementAlpha, elementColor) = if (enabled) {
        1.0f to LocalAppColors.current.textPrimary
    } else {
        0.5f to LocalAppColors.current.textDisabled
    }
    CardWithRoundedCorners(
        modifier = modifier.drawColoredShadow(
            color = LocalAppColors.current.textPrimary,
            alpha = 0.05f,
            blurRadius = defaultBlurRadius,
            offsetX = horizontalPadding.dp,
            offsetY = verticalPadding.dp
        ),
        color = LocalAppColors.current.background,
        shape = LocalShapes.current.radiusL
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(sizeTwelve),
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = appColors.current.textPrimary,
                    style = LocalTypography.current.titleSmall
                )

                // The switch shows the enabled parameter rather than local state, so it only moves
                // once the caller feeds back the value it received through onEnabledChanged.
                ToggleSwitch(
                    checked = enabled,
                    onCheckedChange = onEnabledChanged,
                )
            }

            // When subtitle is null, both the spacer and the subtitle text are skipped.
            subtitle?.let {
                VerticalSpacer(modifier = Modifier.height(spacingSmall))
                Text(
                    text = subtitle,
                    color = appColors.current.textSecondary,
                    style = LocalTypography.current.bodyMedium
                )
            }

            val minute = routineAlarm.minute
            val hour = routineAlarm.hour

            // 24-hour devices get a plain formatted time, others get the AM/PM marker in a smaller style
            val time: AnnotatedString = if (DateFormat.is24HourFormat(context)) {

                val is24Hour = DateFormat.is24HourFormat(context)

                // The Calendar keeps today's date and the current seconds; only the hour and
                // minute are replaced before formatting.
                val calendar: Calendar = Calendar.getInstance()

                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)

                val date = calendar.time

                AnnotatedString(
                    DateUtils2.formatDate(
                        date = date,
                        format = if (is24Hour) "HH:mm" else "hh:mm a",
                        zone = TimeZone.getDefault()
                    )
                )
            } else {
                // LocalTime.of throws if the hour is outside 0–23 or the minute outside 0–59. For
                // 14:05 this produces "2:05 " followed by the locale's PM marker, which is drawn
                // in the smaller bodySmall style.
                val startTime = LocalTime.of(hour, minute)

                val startTimeString = startTime.format(DateTimeFormatter.ofPattern("h:mm"))
                val amPmString = startTime.format(DateTimeFormatter.ofPattern("a"))

                buildAnnotatedString {
                    append("$startTimeString ")
                    withStyle(LocalTypography.current.bodySmall.toSpanStyle()) {
                        append(amPmString)
                    }
                }
            }

            // Because the field is read-only, the time cannot be typed in, and a click only opens
            // the picker.
            InputField(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .border(
                        width = borderWidth,
                        color = appColors.current.borderPrimary,
                        shape = LocalShapes.current.radiusS
                    ),
                text = time,
                textColor = appColors.current.inputText,
                backgroundColor = appColors.current.inputBackground,
                shape = LocalShapes.current.radiusS,
                iconSpacing = paddingSmall,
                verticalAlignment = Alignment.CenterVertically,
                textStyle = LocalTypography.current.bodyMedium,
                iconTint = elementColor,
                disabledIconTint = elementColor,
                iconSize = iconSizeSmall,
                leadingIcon = 2131231266,
                enabled = enabled,
                isError = false,
                contentPadding = PaddingValues(horizontal = sizeTwelve, vertical = paddingSmall),
                trailingContent = {
                    description?.let {
                        // While the card is disabled, the description is faded through
                        // elementAlpha.
                        Text(
                            text = it,
                            modifier = Modifier.alpha(elementAlpha)
                        )
                    }
                },
                readOnly = true,
                onClick = { expanded = true }
            )

            if (expanded) {
                // The picker opens at the alarm's current time. Times are compared as minutes
                // since midnight, and both limits are inclusive. For example, with start 07:00
                // (420) and end 09:30 (570), picking 10:00 gives 600, which fails beforeEnd, so
                // the picker is shown in error. A null start or end leaves that side unbounded.
                TimePickerDialog(
                    hour = routineAlarm.hour,
                    minute = routineAlarm.minute,
                    isError = checked,
                    onTimeChanged = { selectedHour, selectedMinute ->
                        val selected = selectedHour * 60 + selectedMinute
                        val afterStart = routineAlarmStart == null ||
                            selected >= routineAlarmStart.hour * 60 + routineAlarmStart.minute
                        val beforeEnd = routineAlarmEnd == null ||
                            selected <= routineAlarmEnd.hour * 60 + routineAlarmEnd.minute
                        checked = !(afterStart && beforeEnd)
                    },
                    onDismiss = { expanded = false },
                    onConfirm = { selectedHour, selectedMinute ->
                        onRoutineAlarmChanged(routineAlarm.copy(hour = selectedHour, minute = selectedMinute))
                        expanded = false
                    }
                )
            }
        }
    }

}
