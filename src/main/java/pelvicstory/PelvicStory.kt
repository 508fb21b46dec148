package pelvicstory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.effects2.StoryViewModelBase
import app.game.components.Section
import app.loki.introduction.BilateralIntroductionScreen
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase
import jalnovan.scaledPhase

/**
 * A pelvic session's stories (its intro's, its practice intro's): the session's bar at [phase] above the stories of
 * [viewModel], whose end is its clearState, where each such view model goes on.
 */
@Composable
fun showStory(modifier: Modifier?, viewModel: StoryViewModelBase, phase: JalnoVanPhase) {
    Column(Modifier.statusBarsPadding()) {
        Section(progress = scaledPhase(phase, 0f), modifier = Modifier.fillMaxWidth())
        BilateralIntroductionScreen(modifier ?: Modifier, viewModel, onFinished = viewModel::clearState)
    }
}
