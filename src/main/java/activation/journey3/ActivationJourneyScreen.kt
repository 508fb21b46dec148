/*
 * Shows the activation journey as a stories sequence and renders nothing while the view model's
 * state holds no stories. One remembered audio flag is handed to every view-model callback, so
 * story starts, index changes, finishes and disposal can coordinate warmup audio. Index changes
 * and disposal stop sounds first. The first story starts once, back steps to the previous story,
 * and the view model draws each story's content.
 */
package activation.journey3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.stories.rememberStoriesScreenState
import app.stories.StoriesScreen

@Composable
fun ActivationJourneyScreen(
    modifier: Modifier,
    viewModel: ActivationJourneyViewModel,
) {
    val state = viewModel.state.value
    val stories = state.stories
    if (stories.isNotEmpty()) {
        // Remembered so the flag survives recompositions and every callback below shares the same
        // instance.
        val warmupAudioPlaying = remember { mutableStateOf(false) }
        val stopSounds = viewModel::stopSounds
        val storiesScreenState = rememberStoriesScreenState(
            sessionCount = stories.size,
            storyDuration = { index -> state.storyDuration(index) },
            onStoryIndexChanged = { index ->
                stopSounds()
                viewModel.onStoryIndexChanged(index, warmupAudioPlaying)
            },
            onStoryFinished = { viewModel.onStoryFinished(warmupAudioPlaying) },
            onDispose = {
                stopSounds()
                viewModel.onStoriesClosed(warmupAudioPlaying)
            },
            onStoryStarted = { viewModel.onStoryStarted(warmupAudioPlaying) },
        )
        // Keyed on Unit, so the first story starts only once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            storiesScreenState.startStory()
        }
        BackHandler(onBack = storiesScreenState::onPrevious)
        val isPreviousButtonVisibleFlow by viewModel.isCloseButtonHidden
        // The close button is only offered on the last story.
        val onCloseClick = if (!isPreviousButtonVisibleFlow &&
            storiesScreenState.storyIndexState.intValue == stories.size - 1
        ) {
            { viewModel.onCloseButtonClicked() }
        } else null
        StoriesScreen(
            modifier = modifier,
            storiesScreenState = storiesScreenState,
            headerText = stories[storiesScreenState.storyIndexState.intValue].title,
            onCloseClick = onCloseClick,
            storyContent = {
                viewModel.onStoryContent(
                    state = state,
                    warmupAudioPlaying = warmupAudioPlaying,
                    storiesScreenState = storiesScreenState,
                )
            },
        )
    }
}
