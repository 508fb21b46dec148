/*
 * Renders one of two list items chosen by kind. Kind 0 is an error row with an icon and text in
 * the theme error colour, shown or hidden by the expanded flag. Any other kind hands the flag to
 * LoadingContent.
 */
package app.login.state

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.ui.loading.LoadingContent
import app.compose.screen.ThemeLocals

class PainDescriptionItemLambda(
    private val expanded: Boolean,
    private val kind: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (kind) {
            0 -> {
                // Hidden through alpha so the row keeps its space
                val alpha = if (expanded) 1.0f else 0.0f
                // At alpha 0 the row is still measured at full width and at least the error row
                // minimum height, with screen horizontal padding.
                Row(
                    modifier = Modifier
                        .alpha(alpha)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = Dimens.screenHorizontalPadding)
                        .heightIn(min = Dimens.errorRowMinHeight),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The empty content description gives accessibility services no label for the
                    // icon, so the text beside it carries the message.
                    Icon(
                        painter = painterResource(2131231272),
                        contentDescription = "",
                        tint = ThemeLocals.LocalColors.current.error
                    )
                    Spacer(modifier = Modifier.width(Dimens.iconTextSpacing))
                    // The caption style comes from the title typography local, not from the body
                    // typography used for the caption in PainAreaItemLambda.
                    Text(
                        text = stringResource(2131960654),
                        color = ThemeLocals.LocalColors.current.error,
                        style = ThemeLocals.LocalTitleTypography.current.captionRegular
                    )
                }
            }
            else -> LoadingContent(expanded)
        }
    }
}
