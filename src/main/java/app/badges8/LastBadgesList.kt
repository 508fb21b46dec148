/*
 * Lists the achieved badges in a padded column, each with its translated name above an optional
 * description, followed by a full-width continue button.
 */
package app.badges8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import domain.badges.LastBadgeAchieved

/**
 * The badges the member achieved, each with its name and description, and the button that leaves them.
 */
@Composable
fun LastBadgesList(modifier: Modifier, achievedBadges: List<LastBadgeAchieved>?, onCloseClick: () -> Unit) {
    Column(modifier = modifier.padding(Dimens.sizeSixteen), verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen)) {
        // A null list is treated as empty, which leaves only the button.
        achievedBadges.orEmpty().forEach { badge ->
            Column {
                Text(text = badge.nameTranslated, color = LocalAppColors.current.textPrimary)
                // Badges without a description show only their name. Descriptions use the
                // secondary text colour.
                badge.description?.let { Text(text = it, color = LocalAppColors.current.textSecondary) }
            }
        }
        // The button is the only element that calls onCloseClick; the badge rows take no clicks.
        Button(onClick = onCloseClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.daily_badges_continue))
        }
    }
}
