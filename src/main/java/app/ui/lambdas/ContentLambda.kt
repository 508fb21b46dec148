/*
 * Holds reusable composable lambdas, each drawing one small piece of themed UI: an indicator, a
 * divider strip, a section title, a message banner and an empty state. Each lambda's receiver type
 * (AnimatedVisibilityScope, LazyItemScope or BoxScope) sets which container can take it as
 * content. They share no state and read colors, typography and sizes from composition locals when
 * they run.
 */
package app.ui.lambdas

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.theme.DividerThickness
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalCaptionTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.banner.MessageBanner
import app.ui.dimens11.Dimens
import app.ui.empty.EmptyState
import app.ui.units.toDp
import app.workout.screen.ColoredIndicator
import app.workout.theme.LocalWorkoutDimens

/**
 * The indicator size comes from the workout dimens local and goes through toDp before it reaches
 * ColoredIndicator, with the primary color and a null first argument.
 */
val indicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ColoredIndicator(
        null,
        LocalAppColors.current.primary,
        LocalWorkoutDimens.current.indicatorSize.toDp(),
    )
}

/**
 * A full-width strip, DividerThickness high, filled with the primary color on a rectangle, serves
 * as the divider.
 */
val dividerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Spacer(
        Modifier
            .height(DividerThickness)
            .fillMaxWidth()
            .background(LocalAppColors.current.primary, RectangleShape),
    )
}

/**
 * The large spacer above and the medium spacer below set this item apart from the list items
 * around it.
 */
val sectionHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Dimens.spacingLarge))
    val title = stringResource(2131967115)
    val style = LocalTypography.current.body
    Text(
        text = title,
        color = LocalAppColors.current.primary,
        style = style,
    )
    Spacer(Modifier.height(Dimens.spacingMedium))
}

val bannerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    MessageBanner(stringResource(2131961690))
}

/**
 * The title uses the caption typography and the message uses the primary color.
 */
val emptyStateContent: @Composable BoxScope.() -> Unit = {
    // Scrollable so the pull-to-refresh gesture also works on the empty state.
    EmptyState(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        title = stringResource(2131951739),
        titleStyle = LocalCaptionTypography.current.body,
        message = stringResource(2131951738),
        textColor = LocalAppColors.current.primary,
    )
}
