/*
 * Reusable Compose content lambdas for lazy list items: a shimmering skeleton row, a section title
 * followed by vertical spacing, and an empty toggle slot. Theme values are read from composition
 * locals when the lambda composes, so each one follows the active theme.
 */
package move.prescription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import shimmer.ShimmerSurface
import skeleton.SkeletonPlaceholders
import app.compose.screen.ThemeLocals

val itemShimmer: @Composable LazyItemScope.() -> Unit = {
    ShimmerSurface(content = SkeletonPlaceholders.itemPlaceholder)
}

val sectionTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(2131960323),
        style = ThemeLocals.LocalSecondaryTypography.current.bodyMedium,
        color = ThemeLocals.LocalColors.current.textPrimary,
        textAlign = TextAlign.Start,
    )
    Spacer(Modifier.height(Dimens.sectionSpacing))
}

/**
 * Ignores the Boolean and draws nothing, for slots that need no toggle content.
 */
val emptyToggleContent: @Composable (Boolean) -> Unit = { }
