/*
 * Composable shell for the intro steps. It is a Scaffold painted with the theme background and
 * padded for the status and navigation bars. IntroTopBar is wired to onBack, and the current step
 * is drawn by GameIntroStepScreenNode inside the inner padding.
 */
package game.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun GameIntroStepScreen(
    viewModel: GameIntroStepsViewModel,
    onBack: () -> Unit
) {

    val uiState = viewModel.state.value

    Scaffold(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = { IntroTopBar(onBack) },
        containerColor = LocalAppColors.current.background,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The inner padding from Scaffold keeps the step content clear of the top bar.
                GameIntroStepScreenNode(viewModel, uiState)
            }

        }
    )

}
