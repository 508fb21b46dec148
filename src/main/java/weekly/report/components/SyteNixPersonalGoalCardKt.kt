/*
 * Builds the personal goal card screen inside a Scaffold with the card background, inset by system
 * bar padding. It reads the intro from the view model's current state, which is null when syteNix
 * is null. It also keeps two remembered packed width-height pairs. The Scaffold's inner padding,
 * the intro, both size states and the view model are handed to IntroContentLambda.
 */
package weekly.report.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import ui.utils.packFloatPair
import weekly.report.OnSizeMeasured
import weekly.report.SyteNixViewModel

@Composable
fun SyteNixPersonalGoalCard(viewModel: SyteNixViewModel) {
    val intro = viewModel.state.value.syteNix?.intro

    Box(contentAlignment = Alignment.TopStart) {
        // Both pairs start at zero width and height. sizePx is filled by OnSizeMeasured;
        // lastSizePx is not written here and is only passed on to IntroContentLambda.
        val sizePx = remember { mutableStateOf(packFloatPair(Dimens.spacingNone, Dimens.spacingNone)) }
        val lastSizePx = remember { mutableStateOf(packFloatPair(Dimens.spacingNone, Dimens.spacingNone)) }
        // Gets the current packed size and writes each new measurement back into sizePx, which
        // recomposes readers of that state.
        OnSizeMeasured(sizePx.value, onSizeMeasured = { sizePx.value = it })

        // Stacked above OnSizeMeasured in the top-start-aligned Box.
        Scaffold(
            modifier = Modifier
                .background(LocalAppColors.current.cardBackground, RectangleShape)
                .systemBarsPadding(),
            containerColor = LocalAppColors.current.contentColor,
        ) { innerPadding ->
            IntroContentLambda(viewModel, lastSizePx, intro, sizePx, innerPadding)
        }
    }
}
