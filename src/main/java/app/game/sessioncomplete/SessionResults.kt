/*
 * Shows a session's duration under a top spacer. SessionResults lays out a centred column and
 * passes only the duration in seconds to SessionSummary. SessionSummary stacks a title above the
 * formatted duration.
 */
package app.game.sessioncomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.R
import app.booking.slot.DateUtils2 as DateUtils
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import app.compose.screen.ThemeLocals
import questionnaire3.SessionResults

@Composable
fun SessionResults(sessionResults: SessionResults) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        // Only durationInSeconds is read from the results here; any other fields of SessionResults
        // are ignored by this screen.
        SessionSummary(sessionResults.durationInSeconds)
    }
}

@Composable
fun SessionSummary(duration: Int) {
    // Centring comes from the column's horizontal alignment, while the horizontal padding keeps
    // both texts inset from the sides.
    Column(
        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the title typography's labelLarge, and the value below uses the body
        // typography; both take their colour from the current theme locals.
        Text(
            text = ScreenHelper.getStringResource(R.string.durationTitle),
            color = ThemeLocals.appColors.current.resultsText,
            style = ThemeLocals.titleTypography.current.labelLarge
        )
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        // The raw seconds go through DateUtils.formatHours first, and that result is inserted as
        // the format argument of the labelSession string.
        Text(
            text = ScreenHelper.formatString(
                R.string.labelSession,
                DateUtils.formatHours(duration)
            ),
            color = ThemeLocals.appColors.current.resultsText,
            style = ThemeLocals.typography.current.bodyLarge
        )
    }
}
