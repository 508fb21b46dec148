/*
 * Shows release notes as timed stories. The route takes a Hilt view model and shows a loading
 * screen until its state is ready, then passes every story callback to the view model. The content
 * first measures the drawable area with an empty full-size box and renders nothing else until that
 * size arrives. It then paints a gradient circle behind a scaffold that holds the pager. Each page
 * shows a close button and, when notes exist, the note at that page index, laid out from the
 * measured size.
 */
package app.stories2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.DpSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.content.LoadingScreen
import util.toPx
import app.member.ui.drawGradientCircle
import app.navigation18.ActivityNavigationObserver
import app.stories.StoriesScreen
import app.stories.StoriesScreenState
import app.stories.rememberStoriesScreenState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.components4.OnLifecycleEvents
import app.ui.dimens11.Dimens
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R

/** How long a release note's story plays before the next (the tree names no length for them). */
private const val STORY_DURATION_MILLIS = 5_000L

@Composable
fun StoriesRoute(
    navigator: ActivityNavigationObserver,
    viewModel: ReleaseNotesViewModel = hiltViewModel<ReleaseNotesViewModel>().also { navigationViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // This runs only when the default view model is used; a caller that passes its own view
        // model skips the navigator subscription. Keying on the view model registers the observer
        // once per instance rather than on every recomposition.
        LaunchedEffect(navigationViewModel) {
            navigationViewModel.direction.observe(lifecycleOwner, navigator)
        }
    },
) {
    val state = viewModel.state.value

    OnLifecycleEvents(onDestroy = viewModel::onDestroy)

    if (state.isLoading) {
        LoadingScreen()
    } else {
        ReleaseNotesScreenContent(
            state = state,
            onHold = viewModel::onHold,
            onTapBack = viewModel::onTapBack,
            onNext = viewModel::onNext,
            onLastStoryFinished = viewModel::onLastStoryFinished,
            onClose = viewModel::onClose,
        )
    }
}

@Composable
fun ReleaseNotesScreenContent(
    state: ReleaseNotesUiState,
    onTapBack: () -> Unit,
    onNext: (Boolean) -> Unit,
    onHold: () -> Unit,
    onLastStoryFinished: () -> Unit,
    onClose: () -> Unit,
) {
    // Every page gets the same fixed duration, and each pause, back, next and last-story event
    // goes straight to the view model.
    val storiesState = rememberStoriesScreenState(
        count = state.releaseNotesCount,
        storyDuration = { STORY_DURATION_MILLIS },
        pauseStory = onHold,
        goBack = onTapBack,
        onNextStory = onNext,
        onLastStoryFinished = onLastStoryFinished,
    )
    // The Unit key starts playback once, on the first composition of this content, and does not
    // restart it when the state changes later.
    LaunchedEffect(Unit) {
        storiesState.startStory()
    }

    // Both dimensions start at Dimens.sizeNone, which the width check below treats as not yet
    // measured.
    var screenSize by remember { mutableStateOf(DpSize(Dimens.sizeNone, Dimens.sizeNone)) }
    // This box is composed before the early return so it always exists to report a size. Its
    // report updates screenSize, which triggers a recomposition that gets past the check.
    StoryProgressBar(screenSize, onSizeChanged = { screenSize = it })

    // Nothing else is shown until the available size is known
    if (screenSize.width == Dimens.sizeNone) return

    // Colors are read here because drawBehind runs in a draw scope, where composition locals
    // cannot be read.
    val gradientColors = LocalAppColors.current.gradientStart to LocalAppColors.current.gradientEnd
    // For a 400×800 dp area, the circle is centred at (180, 400) dp with a 400 dp radius. The
    // gradient then runs horizontally at y = 600 dp, from x = 180 to 580 dp, all converted to
    // pixels for drawing.
    val circleCenterX = (screenSize.width * 0.45f).toPx()
    val circleCenterY = (screenSize.height * 0.5f).toPx()
    val circleRadius = screenSize.width.toPx()

    Scaffold(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .drawBehind {
                drawGradientCircle(
                    Brush.linearGradient(
                        0f to gradientColors.first,
                        1f to gradientColors.second,
                        start = Offset(circleCenterX, circleRadius / 2f + circleCenterY),
                        end = Offset(circleCenterX + circleRadius, circleRadius / 2f + circleCenterY),
                    ),
                    Offset(circleCenterX, circleCenterY),
                    circleRadius,
                    0f,
                    0.5f,
                    1f,
                )
            }
            .safeDrawingPadding(),
        containerColor = LocalAppColors.current.surface,
    ) { contentPadding ->
        StoryPager(state, storiesState, contentPadding, screenSize, onClose)
    }
}

@Composable
fun StoryProgressBar(
    screenSize: DpSize,
    onSizeChanged: (DpSize) -> Unit,
) {
    Box(
        Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .drawBehind {
                // Reports the drawable area in dp whenever it differs from the known size
                val measuredSize = size.toDpSize()
                // Writing only on a change keeps each redraw from pushing the same size back up.
                if (measuredSize != screenSize) onSizeChanged(measuredSize)
            },
    )
}

@Composable
fun StoryPager(
    state: ReleaseNotesUiState,
    storiesState: StoriesScreenState,
    contentPadding: PaddingValues,
    screenSize: DpSize,
    onClose: () -> Unit,
) {
    // The content lambda gets the current page index; its second argument is ignored.
    StoriesScreen(
        Modifier.padding(contentPadding).fillMaxSize(),
        storiesState,
        state.title,
    ) { page, _ ->
        TextButton(onClick = onClose) { Text(stringResource(R.string.top_navigation_close)) }
        // When the notes are null or empty, a page shows only the close button.
        val releaseNotes = state.releaseNotes
        if (releaseNotes != null) {
            val items = releaseNotes.notes
            if (items.isNotEmpty()) {
                // The page index must stay below notes.size. Pages come from releaseNotesCount, so
                // that count and the list size must agree.
                val releaseNote = items[page]
                StoryTitleBlock(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                        .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeThirtyTwo),
                    title = releaseNote.title,
                    description = releaseNote.description,
                    imageUrl = releaseNote.image,
                    screenSize = screenSize,
                )
            }
        }
    }
}
