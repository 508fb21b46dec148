/*
 * Compose pieces that show a chosen appointment slot. showLabeledSection draws a rounded, themed
 * row holding caller content, a heading from a string resource, and either a dash placeholder or
 * the slot's details, plus an optional subtitle. showEntryDetails prints the slot's date, then
 * passes its time-of-day name and time range to showTwoLineText, which draws each non-blank value
 * as a padded, rounded text block. Colours, shapes and typography are read from composition
 * locals, so these must run inside a composition that provides them.
 */
package calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.booking.slot.AvailableSlot
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalMediumTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.referral.ui.ResourceTimeUtils
import app.ui.dimens11.Dimens
import app.ui.text.renderTextBlock

/**
 * Fixed calendar icon sized by Dimens.sizeIcon.
 */
@Composable
fun showPlaceholderIcon() {
    Image(
        painter = painterResource(R.drawable.calendar_dark),
        contentDescription = "",
        modifier = Modifier.size(Dimens.sizeIcon)
    )
}

/**
 * Placeholder drawn in place of slot details when no slot is selected.
 */
@Composable
fun showDashLabel() {
    Text(
        text = "-",
        style = LocalTypography.current.bodyMedium,
        color = LocalAppColors.current.onBackground
    )
}

/**
 * content is drawn first in the row, left of the text column. labelResId defaults to the
 * selected-appointment heading, and subtitle is optional.
 */
@Composable
fun showLabeledSection(
    modifier: Modifier = Modifier,
    slot: AvailableSlot?,
    content: @Composable RowScope.() -> Unit = {},
    labelResId: Int = R.string.selected_appointment_label,
    subtitle: String? = null
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .background(
                color = LocalAppColors.current.background,
                shape = LocalShapes.current.radiusL
            )
            .padding(Dimens.sizeSixteen)
    ) {
        content()
        // weight(1f) gives the column all width left after content, so long text wraps instead of
        // being pushed past the row's edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.sizeSixteen)
        ) {
            Text(
                text = stringResource(labelResId),
                style = LocalBoldTypography.current.bodyMedium,
                color = LocalAppColors.current.onBackground
            )
            Spacer(Modifier.height(Dimens.sizeSixteen))
            // A null slot shows a single dash, so the section keeps its layout even before a slot
            // is chosen.
            if (slot == null) {
                showDashLabel()
            } else {
                showEntryDetails(slot)
            }
            // The subtitle and its gap appear only when subtitle is non-null; an empty string
            // still adds the gap and an empty line.
            if (subtitle != null) {
                Spacer(Modifier.height(Dimens.sizeSixteen))
                Text(
                    text = subtitle,
                    style = LocalTypography.current.bodyMedium,
                    color = LocalAppColors.current.textColor
                )
            }
        }
    }
}

@Composable
fun showEntryDetails(slot: AvailableSlot) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing formattedDate gives an empty text line, and the spacer below is still drawn.
        Text(
            text = slot.formattedDate ?: "",
            style = LocalTypography.current.bodyMedium,
            color = LocalAppColors.current.onBackground
        )
        Spacer(Modifier.height(Dimens.sizeSixteen))
        // A null timeOfDay passes an empty name to getStringResource; if the result is blank,
        // showTwoLineText leaves the title out.
        showTwoLineText(
            title = ResourceTimeUtils.getStringResource(slot.timeOfDay?.getResourceName() ?: ""),
            detail = slot.getTimeRange(),
            horizontalPadding = Dimens.sizeEight,
            verticalPadding = Dimens.sizeTwelveAlt
        )
    }
}

/**
 * The title and detail are shown independently of each other. The default colours are read from
 * composition locals at each call.
 */
@Composable
fun showTwoLineText(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    title: String?,
    titleColor: Color = LocalAppColors.current.primary,
    titleBackground: Color = LocalAppColors.current.onBackground,
    detail: String?,
    detailColor: Color = LocalAppColors.current.textSecondary,
    detailBackground: Color = LocalAppColors.current.borderLight,
    horizontalPadding: Dp,
    verticalPadding: Dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        // A null or blank title is dropped together with its trailing spacer, so the detail then
        // starts at the row's edge.
        if (!title.isNullOrBlank()) {
            renderTextBlock(
                textColor = titleColor,
                radius = LocalShapes.current.radiusS,
                startPadding = horizontalPadding,
                endPadding = horizontalPadding,
                text = title,
                backgroundColor = titleBackground,
                textStyle = LocalMediumTypography.current.bodySmall,
                verticalPadding = verticalPadding
            )
            Spacer(modifier = Modifier.width(Dimens.sizeEight))
        }
        // A null or blank detail is dropped; if both values are blank, the row is empty.
        if (!detail.isNullOrBlank()) {
            renderTextBlock(
                textColor = detailColor,
                radius = LocalShapes.current.radiusS,
                startPadding = horizontalPadding,
                endPadding = horizontalPadding,
                text = detail,
                backgroundColor = detailBackground,
                textStyle = LocalMediumTypography.current.bodySmall,
                verticalPadding = verticalPadding
            )
        }
    }
}
