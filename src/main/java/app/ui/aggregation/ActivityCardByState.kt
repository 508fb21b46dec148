package app.ui.aggregation

import activity.card.ActivityCardConfig
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import shimmer.shimmerModifier

/**
 * An activity card as its config says (the get-started items draw with it): its title and, when it
 * has one, its description in the config's colour; tappable when [onClick] is given, under the
 * shimmer while [isEnabled] (the feed loading).
 */
@Composable
fun ActivityCardByState(isEnabled: Boolean, config: ActivityCardConfig, onClick: (() -> Unit)?) {
    val colors = ThemeLocals.colors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground, ThemeLocals.shapes.current.medium)
            .shimmerModifier(isEnabled)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(Dimens.sizeSixteen)
    ) {
        Text(config.title, color = colors.textPrimary, style = ThemeLocals.typography.current.titleSmall)
        config.description?.let {
            Text(it, color = config.descriptionTextColor ?: colors.textSecondary, style = ThemeLocals.typography.current.bodyMedium)
        }
    }
}
