package app.assessment.card

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import layout.emitLayoutNode
import resources.stringResourceApple
import t0.E0_2
import t0.t_2
import theme.LocalAppColors
import theme.LocalTypography
import theme.LocalTypographySecondary
import time.formatMinutes

// Card content: the label, a spacer and the formatted session duration.
fun assessmentSessionCardDetails(
    label: String?,
    minutes: Int,
): @Composable t_2.() -> Unit = {
    Text(
        text = stringResourceApple(label ?: ""),
        style = LocalTypography.current.bodyMedium,
        color = LocalAppColors.current.textPrimary
    )

    emitLayoutNode(modifier = E0_2.f(Modifier, Dimens.sizeEight))

    Text(
        text = stringResource(2131966787, formatMinutes(minutes)),
        style = LocalTypographySecondary.current.bodyMedium,
        color = LocalAppColors.current.textPrimary
    )
}
