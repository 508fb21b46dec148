package app.assessment.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import layout.emitLayoutNode
import resources.stringResourceApple
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.compose.screen.ThemeLocals.LocalTypographySecondary
import time.formatMinutes

// Card content: the label, a spacer and the formatted session duration.
fun assessmentSessionCardDetails(
    label: String?,
    minutes: Int,
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResourceApple(label ?: ""),
        style = LocalTypography.current.bodyMedium,
        color = LocalAppColors.current.textPrimary
    )

    emitLayoutNode(modifier = Modifier.height(Dimens.sizeEight))

    Text(
        text = stringResource(2131966787, formatMinutes(minutes)),
        style = LocalTypographySecondary.current.bodyMedium,
        color = LocalAppColors.current.textPrimary
    )
}
