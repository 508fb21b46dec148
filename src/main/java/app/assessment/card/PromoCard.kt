package app.assessment.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import shimmer.shimmerModifier

/**
 * A promo card (the get-started pelvic profile draws with it): its title and subtitle under their
 * test tags, the whole card tapped through [buttonTag]'s [onClick], under the shimmer while
 * [isEnabled] (the feed loading).
 */
@Composable
fun showPromoCard(
    isEnabled: Boolean,
    title: String?,
    titleTag: String,
    subtitle: String?,
    imageUrl: String?,
    buttonTag: String,
    onClick: () -> Unit
) {
    val colors = ThemeLocals.colors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground, ThemeLocals.shapes.current.medium)
            .shimmerModifier(isEnabled)
            .testTag(buttonTag)
            .clickable(onClick = onClick)
            .padding(Dimens.sizeSixteen)
    ) {
        Text(title.orEmpty(), modifier = Modifier.testTag(titleTag), color = colors.textPrimary, style = ThemeLocals.typography.current.titleSmall)
        subtitle?.let { Text(it, color = colors.textSecondary, style = ThemeLocals.typography.current.bodyMedium) }
    }
}
