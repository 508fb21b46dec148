/*
 * Renders one of two pieces of content chosen by the constructor's kind, so a single class serves
 * both the tutorial intro list item and a tinted arrow icon.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import colors.AppColors
import app.ui.components.SubtitleContent
import app.constants.DimensionConstants

/**
 * Shared composable content: kind 0 is the tutorial intro list item,
 * any other kind is the arrow icon shown inside an AnimatedVisibility.
 */
class LazyItemRenderer(
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the intro; every other value, negative ones included, falls to the arrow
        // branch, so a kind of 1 or 7 draws the same icon.
        when (kind) {
            0 -> {
                SubtitleContent(
                    modifier = Modifier.padding(
                        horizontal = Dimens.sizeSixteen,
                        vertical = Dimens.sizeEight,
                    ),
                    ptTitle = Res.string.pt_hello,
                    title = Res.string.self_training,
                    subtitle = stringResource(Res.string.tutorial_description),
                )
                // Leaves a Dimens.sizeThirtyTwo gap below the subtitle block before the next list
                // item.
                Spacer(
                    modifier = Modifier.height(Dimens.sizeThirtyTwo),
                )
            }
            else -> {
                // The null content description leaves the arrow out of accessibility
                // announcements, and the tint recolors the drawable with the current iconTint of
                // AppColors.
                Image(
                    painter = painterResource(Res.drawable.right_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(DimensionConstants.sizeDefault),
                    colorFilter = ColorFilter.tint(AppColors.current.iconTint),
                )
            }
        }
    }
}
