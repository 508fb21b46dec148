/*
 * Renders rows that pair an icon with text through the shared showIconText helper: a level's icon
 * with its label, the badge icon with a badge count, and a check icon with a completed-program
 * count. Each row centres its content vertically, and the two count rows also push it to the end.
 * Text and tint colours come from the current ThemeLocals app colours.
 */
package app.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.demographics.BottomSheetUtils
import app.ui.leveldimens.LevelDimens
import com.talratix.guarda.R
import com.talratix.guarda.domain.Level

/**
 * Shows the level's icon next to its label.
 */
@Composable
fun showLevelIcon(level: Level) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this row passes an explicit iconSize; the other two rows leave it to showIconText.
        showIconText(
            iconRes = level.iconResource,
            text = stringResource(level.labelResource),
            iconSize = LevelDimens.iconSize
        )
    }
}

/**
 * Shows the badge icon next to the formatted badge count.
 */
@Composable
fun showCountLabel(totalBadges: Int) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // totalBadges fills the placeholder in validation_message.
        showIconText(
            iconRes = R.drawable.ict_badge,
            text = stringResource(R.string.validation_message, totalBadges),
            textColor = ThemeLocals.LocalAppColors.current.labelColor
        )
    }
}

/**
 * Shows a tinted check icon next to the formatted count of completed programs.
 */
@Composable
fun showLabelText(totalProgramComplete: Int) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = BottomSheetUtils.formatCountLabel(totalProgramComplete)
        // The theme colours are read once, so both labelColor and iconTint come from the same
        // colour set.
        val colors = ThemeLocals.LocalAppColors.current
        // SrcIn keeps the check drawable's shape and alpha but paints it entirely in iconTint.
        showIconText(
            iconRes = R.drawable.ict_check,
            text = text,
            textColor = colors.labelColor,
            colorFilter = BlendModeColorFilter(colors.iconTint, BlendMode.SrcIn)
        )
    }
}
