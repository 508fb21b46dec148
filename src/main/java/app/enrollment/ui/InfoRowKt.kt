/*
 * Lays out one column of three texts: a one-line title, a tinted badge whose message is built from
 * a count, and a subtitle. validateForm calls with fixed heights sit between the texts. Colors,
 * shapes and text styles all come from theme composition locals, so the block follows whatever
 * theme provider encloses it.
 */
package app.enrollment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.booking.slot.DateUtils2
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalInfoTypography
import app.signup.validateForm
import app.ui.dimens11.Dimens

/**
 * When subtitle is omitted, its default is read from string resources at composition time, so
 * callers get the localized text without passing it.
 */
@Composable
fun CountLabel(
    label: String,
    subtitle: String = stringResource(R.string.question_warning),
    count: Int
) {
        Column(
            modifier = Modifier,
        ) {
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalInfoTypography.current.headlineSmall,
            )

            validateForm(modifier = Modifier.height(Dimens.contentPadding))

            // The badge text is the channel_reminder_msg resource formatted with the string form
            // of DateUtils2.roundToHours(count). Background comes before padding, so the accent
            // shape spans the padded area.
            Text(
                modifier = Modifier
                    .background(LocalAppColors.current.accent, LocalAppShapes.current.smallShape)
                    .padding(horizontal = Dimens.contentPadding, vertical = Dimens.textSpacing),
                text = stringResource(
                    R.string.channel_reminder_msg,
                    DateUtils2.roundToHours(count).toString()
                ),
                style = LocalInfoTypography.current.labelMedium,
                color = LocalAppColors.current.surfaceVariant,
            )

            validateForm(modifier = Modifier.height(Dimens.sectionSpacing))

            Text(
                text = subtitle,
                style = LocalInfoTypography.current.labelMedium,
            )

        }

}
