/*
 * Builds Compose content lambdas for the audio session screen. audioSessionContentLambda captures
 * the given state object and view model. When the lambda runs, it reads the state's fields into
 * AudioPlayerContent and passes user actions on as method references to the view model.
 * audioProgressBarLambda reads its two State holders inside the composable lambda, so a change to
 * count or progress recomposes the row.
 */
package app.audio.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import dimens.CounterCardDimens

import extensions.orZero

import progress.ProgressBar

import sizing.dpSizeOf

import spacing.Spacing

import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * The padding handed to the lambda is applied after fillMaxSize, so the player takes the full
 * space and then insets its content. The duration comes from audioProgress, with orZero covering a
 * null audioProgress.
 */
fun audioSessionContentLambda(
    state: AudioSessionUiState,
    viewModel: AudioSessionViewModel,
): @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        AudioPlayerContent(
            Modifier.fillMaxSize().padding(paddingValues),
            state.title,
            state.isPaused,
            state.isSeeking,
            state.currentPosition,
            state.audioProgress?.duration.orZero(),
            state.audioPlayerState,
            viewModel::onPlayPauseClicked,
            viewModel::onRewindClicked,
            viewModel::onForwardClicked,
            viewModel::onCloseClicked,
            viewModel::onSeek,
            viewModel::onSeekFinished,
        )
    }

/**
 * The row holds three children in a fixed order: icon, counter text, progress bar. The children
 * are vertically centred and separated by Spacing.itemSpacing.
 */
fun audioProgressBarLambda(
    count: State<Int>,
    progress: State<Float>,
): @Composable BoxScope.() -> Unit =
    {
        Row(
            modifier = Modifier.padding(vertical = Spacing.verticalPadding).fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is tinted with the theme's iconColor, so it follows the active app colours.
            Image(
                painter = painterResource(2131231534),
                contentDescription = "",
                modifier = Modifier.size(CounterCardDimens.iconSize),
                colorFilter = ColorFilter.tint(LocalAppColors.current.iconColor),
            )
            Text(
                text = count.value.toString(),
                color = LocalAppColors.current.textColor,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.counterStyle,
            )
            // The bar draws progress.value with progressColor and iconColor, at a fixed size built
            // from CounterCardDimens. Both null arguments are passed through unchanged.
            ProgressBar(
                null,
                progress.value,
                LocalAppColors.current.progressColor,
                LocalAppColors.current.iconColor,
                dpSizeOf(CounterCardDimens.progressWidth, CounterCardDimens.progressHeight),
                null,
            )
        }
    }
