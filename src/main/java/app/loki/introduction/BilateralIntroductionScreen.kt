/*
 * Renders the introduction stories from the view model's state once that state holds stories. It
 * builds a player state whose per-story durations come from the stories themselves, starts
 * playback once, and reports each index change back through onPageSelected. Reaching the next
 * story calls onSkip. Finishing the last story calls onSkip and then onFinished. Each page's
 * content is drawn by renderStoryPage.
 */
package app.loki.introduction

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.effects2.StoryViewModelBase
import app.effects2.renderStoryPage
import app.stories.StoriesScreen
import app.stories.rememberStoriesScreenState

/** The stories of [viewModel], each story's page selected on it as it shows; after the last, [onFinished]. */
@Composable
fun BilateralIntroductionScreen(
    modifier: Modifier,
    viewModel: StoryViewModelBase,
    onFinished: () -> Unit = viewModel::finish,
) {
    val storyUiState = viewModel.state.value
    // An empty handler consumes back presses while the introduction is shown
    BackHandler {}

    val allStories = storyUiState.stories
    // The player state and the effects below exist only while the list is non-empty. Until the
    // view model publishes stories, nothing is drawn.
    if (allStories.isNotEmpty()) {
        val onSkip = { viewModel.onSkip() }
        val state = rememberStoriesScreenState(
            count = allStories.size,
            storyDuration = { index -> storyUiState.stories[index].duration },
            onNextStory = { _ -> onSkip() },
            onLastStoryFinished = {
                onSkip()
                onFinished()
            },
        )
        // Keyed on Unit, so playback is started once when this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            state.startStory()
        }
        // Runs again each time the player's index changes, including once for the first index.
        LaunchedEffect(state.storyIndexState.intValue) {
            viewModel.onPageSelected(state.storyIndexState.intValue)
        }

        // The index comes from the player state created with count = allStories.size, which keeps
        // it within the list.
        val currentStory = allStories[state.storyIndexState.value]
        StoriesScreen(
            modifier = modifier,
            state = state,
            title = currentStory.title,
            onContentButtonClick = { storyIndex, storyPlayerActions ->
                renderStoryPage(
                    story = storyUiState.stories[storyIndex],
                    state = state,
                    storyPlayerActions = storyPlayerActions,
                    onAudioSegmentSkipped = viewModel::playNarration,
                )
            },
        )
    }
}
