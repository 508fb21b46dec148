/*
 * Draws a story player from a StoriesScreenState. It shows a row of progress bars with one bar per
 * story, an optional title, and a content area filled by the caller's composable. The current
 * index and its progress are read from the state on each composition. The player actions handed to
 * the content forward to that same state, so the content can pause, resume or move between
 * stories.
 */
package app.stories

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.components4.StoryPlayerActions
import app.ui.dimens11.Dimens

/**
 * The Phoenix stories' player (written where the tree has only another version's, `Stories.kt`): a bar a story
 * filled as far as it has played, the story's [title], and its page, which [onContentButtonClick] draws with the
 * player's actions.
 */
@Composable
fun StoriesScreen(
    modifier: Modifier,
    state: StoriesScreenState,
    @StringRes title: Int?,
    onContentButtonClick: @Composable (storyIndex: Int, storyPlayerActions: StoryPlayerActions) -> Unit,
) {
    val index = state.storyIndexState.intValue
    // Collected with the lifecycle, so progress updates stop arriving while the owner is below
    // STARTED.
    val progress = state.progressState.collectAsStateWithLifecycle().value
    // Remembered per state object, so the content gets the same actions across recompositions and
    // new ones only when a different state is passed.
    val actions = remember(state) {
        // Moving forward through these actions is reported to the state with fromUser = true.
        StoryPlayerActions(
            onNext = { state.onNext(fromUser = true) },
            onPause = { state.onPause() },
            onPrevious = { state.onPrevious() },
            onResume = { state.onResume() },
        )
    }
    Column(modifier.systemBarsPadding().fillMaxSize().padding(Dimens.sizeSixteen)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.sizeFour)) {
            // Stories before the current index show a full bar, the current one shows its progress
            // and later ones stay empty. With 3 stories, index 1 and progress 0.4, the bars read
            // 1, 0.4 and 0.
            repeat(state.totalStoriesCount) { story ->
                LinearProgressIndicator(
                    progress = if (story < index) 1f else if (story == index) progress else 0f,
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textPrimary,
                )
            }
        }
        if (title != null) {
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(top = Dimens.sizeSixteen),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.headline,
            )
        }
        // weight(1f) gives the content all the height left after the bars and the title.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // The caller decides what to draw for each index; it gets the current index and the
            // remembered actions.
            onContentButtonClick(index, actions)
        }
    }
}
