package app.heartrate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.pair.animatedBackgroundColor
import app.ui.loading.LoadingContent
import com.talratix.guarda.domain.streaks.BackgroundType

/**
 * Content of the heart rate list item, wrapped by the loading state of [uiState].
 */
internal fun heartRateItemContent(uiState: HeartRateDailyUiState): @Composable LazyItemScope.() -> Unit = {
    LoadingContent(null, uiState.isLoading) {
        // This is drawn inside LoadingContent, which receives uiState.isLoading.
        HeartRateDayContent(uiState)
    }
}

/**
 * Factory for a `composed` modifier that paints the background colors of [backgroundType].
 */
internal fun backgroundModifierFactory(backgroundType: BackgroundType): @Composable Modifier.() -> Modifier = {
    val (startColor, endColor) = when (backgroundType) {
        // The when is used as a value, so a new BackgroundType fails to compile until it gets a
        // color pair here. Solid types pass one color twice, so every type goes through
        // animatedBackgroundColor.
        BackgroundType.YELLOW -> Pair(
            ThemeLocals.colors.current.yellowBackground,
            ThemeLocals.colors.current.yellowBackground,
        )

        BackgroundType.LIGHT -> Pair(
            ThemeLocals.colors.current.lightBackground,
            ThemeLocals.colors.current.lightBackground,
        )

        // Only this branch yields two different colors.
        BackgroundType.GRADIENT -> Pair(
            ThemeLocals.colors.current.gradientStart,
            ThemeLocals.colors.current.gradientEnd,
        )
    }
    animatedBackgroundColor(this, startColor, endColor)
}
