/*
 * Draws a full-screen story player. StoryPlayerScreen reads UI state from a Hilt view model and
 * passes that state, with the view model's callbacks, to StoryPlayerLayout. StoryPlayerLayout
 * holds the local pager state, a per-story progress map and the current story index, and resets
 * them when the view model selects a different story. It gives each StoryPage shared callbacks
 * that move to the next or previous video within a story or across story boundaries. Swipes are
 * reported once the pager settles on a page. StoryOverlay and StoryActionColumn draw the header:
 * progress segments, title button, avatar, subtitle and menu.
 */
package dashboard.academy.stories

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.AspectRatioFrameLayout
import app.R
import app.academy.story.AcademyStoryItem
import app.academy.story.AcademyStoryItemInfo
import app.academy.story.StoryDimens
import app.navigation18.ActivityNavigationObserver
import app.player.menu.PlayerMenu
import app.player3.PlayerMenuOption
import app.player.menu.PlayerMenuSheetHost
import app.player.menu.likePlayerMenuOption
import app.player.topbar.StoryTopBarButton
import app.ui.components.IconTextButton
import app.ui.components.LifecycleObserverEffect
import app.ui.components.StoryProgressBar
import app.ui.image.ImagePlaceholder
import app.ui.image.RemoteImage
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import kotlin.math.abs

/**
 * Connects the view model to the layout. The default argument gets the Hilt view model and starts
 * its navigation observation in the same composition; that effect restarts whenever the view
 * model, lifecycle owner or navigator changes.
 */
@Composable
fun StoryPlayerScreen(
    navigator: ActivityNavigationObserver?,
    viewModel: AcademyStoryPlayerViewModel = hiltViewModel<AcademyStoryPlayerViewModel>().also { storyViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(storyViewModel, lifecycleOwner, navigator) {
            storyViewModel.observeNavigation(lifecycleOwner, navigator)
        }
    }
) {
    val uiState by viewModel.uiState
    // Until the view model provides story info, this returns early, so neither the pause observer
    // nor the layout is composed.
    val storyItemInfo = uiState.storyItemInfo ?: return

    // Sends lifecycle pause events to the view model, so playback state can be handled when the
    // screen goes to the background.
    LifecycleObserverEffect(onPause = viewModel::onPause)

    StoryPlayerLayout(
        title = stringResource(R.string.academy_videos_project_title),
        provideVideoResizeMode = { AspectRatioFrameLayout.RESIZE_MODE_ZOOM },
        storyItem = uiState.storyItem,
        hasSeries = uiState.hasSeries,
        isToSeekToZero = uiState.isToSeekToZero,
        academyStoryItemInfo = storyItemInfo,
        selectedStoryIndex = uiState.selectedStoryIndex,
        selectedVideoIndex = uiState.selectedVideoIndex,
        hasVideoIdFromPush = uiState.hasVideoIdFromPush,
        onTopBarButtonClick = { viewModel.onTopBarButtonClick(it) },
        onClose = viewModel::onClose,
        onVideoError = viewModel::onVideoError,
        onPreviousVideoChange = viewModel::onPreviousVideoChange,
        onNextVideoChange = viewModel::onNextVideoChange,
        onPreviousVideoWithoutMediaItem = viewModel::onPreviousVideoWithoutMediaItem,
        onNextVideoWithoutMediaItem = viewModel::onNextVideoWithoutMediaItem,
        onSwipeToNextStory = viewModel::onSwipeToNextStory,
        onSwipeToPreviousStory = viewModel::onSwipeToPreviousStory,
        onPlayerMenuLikeOptionClick = viewModel::onPlayerMenuLikeOptionClick,
        onPlayerMenuSeriesOptionClick = viewModel::onPlayerMenuSeriesOptionClick,
        onSeekToZero = viewModel::onUpdateIsToSeekToZero,
        onUpdateProgress = viewModel::onProgressUpdate
    )
}

/**
 * Gets all its data as parameters and reports every change through callbacks, so the view model
 * stays the source of truth for story and video selection.
 */
@Composable
fun StoryPlayerLayout(
    modifier: Modifier = Modifier,
    title: String,
    provideVideoResizeMode: () -> Int,
    storyItem: AcademyStoryItem?,
    hasSeries: Boolean,
    isToSeekToZero: Boolean,
    academyStoryItemInfo: AcademyStoryItemInfo,
    selectedStoryIndex: Int,
    selectedVideoIndex: Int,
    hasVideoIdFromPush: Boolean,
    onTopBarButtonClick: (StoryTopBarButton) -> Unit,
    onClose: () -> Unit,
    onVideoError: () -> Unit,
    onPreviousVideoChange: () -> Unit,
    onNextVideoChange: (Boolean) -> Unit,
    onPreviousVideoWithoutMediaItem: (Int) -> Unit,
    onNextVideoWithoutMediaItem: (Int) -> Unit,
    onSwipeToNextStory: (Int) -> Unit,
    onSwipeToPreviousStory: (Int) -> Unit,
    onPlayerMenuLikeOptionClick: () -> Unit,
    onPlayerMenuSeriesOptionClick: () -> Unit,
    onSeekToZero: () -> Unit,
    onUpdateProgress: (String, Long, Long) -> Unit
) {
    // Each step in this chain may be null. A missing activity, window or view gives null insets,
    // and the fallback below then uses 0.
    val activity = LocalActivity.current
    val window = activity?.window
    val decorView = window?.decorView
    val rootWindowInsets = decorView?.rootWindowInsets
    // Bottom inset of the navigation bars, 0 when the insets are not available yet
    val statusBarHeight = if (rootWindowInsets == null) {
        0
    } else {
        WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
            .getInsets(WindowInsetsCompat.Type.navigationBars())
            .bottom
    }

    // Page count is read through a lambda, so the pager follows changes to the stories list
    // without being recreated.
    val pagerState = rememberPagerState(pageCount = { academyStoryItemInfo.stories.size })
    // Maps story index to the progress fraction shown for that story, seeded with story 0 at 0.
    // The event handler and every page share this map, so a write from either is seen by the
    // other.
    val storyProgressMap = remember { mutableStateMapOf(0 to 0f) }
    val playerVolume = remember { mutableStateOf(true) }
    // Kept separately from the pager so the settled-page collector can compare a new page against
    // the last known story. It starts from selectedStoryIndex, and the effect below keeps it in
    // sync.
    val currentStoryIndex = remember { mutableIntStateOf(selectedStoryIndex) }

    // When the view model picks a new story, the index is updated before scrolling. After
    // scrollToPage settles, the collector then finds page equal to the stored index and does not
    // report a swipe back to the view model.
    LaunchedEffect(selectedStoryIndex) {
        currentStoryIndex.intValue = selectedStoryIndex
        storyProgressMap.clear()
        playerVolume.value = true
        // Skips a redundant scroll when the pager is already on the selected page, for example
        // after the user swiped there.
        if (pagerState.currentPage != selectedStoryIndex) {
            pagerState.scrollToPage(selectedStoryIndex)
        }
    }

    // Rebuilt on every recomposition. The like option is always first; the series option is added
    // only when hasSeries is true, so the list holds one or two entries.
    val playerMenuOptions = buildList {
        add(likePlayerMenuOption(isLiked = storyItem?.isLiked, onClick = onPlayerMenuLikeOptionClick))
        if (hasSeries) {
            add(
                PlayerMenuOption(
                    icon = 2131231298,
                    label = 2131961773,
                    onClick = onPlayerMenuSeriesOptionClick
                )
            )
        }
    }

    // Remembered only against its callbacks. It reads currentStoryIndex when invoked, so it always
    // acts on the latest story. It resets that story's progress to 0, then moves to the previous
    // video, or hands the story index to the view model when there is no earlier media item.
    val onPreviousVideo: (Boolean) -> Unit = remember(onPreviousVideoChange, onPreviousVideoWithoutMediaItem) {
        { hasPreviousMediaItem ->
            storyProgressMap[currentStoryIndex.intValue] = 0f
            if (hasPreviousMediaItem) {
                onPreviousVideoChange()
            } else {
                onPreviousVideoWithoutMediaItem(currentStoryIndex.intValue)
            }
        }
    }
    // Marks the current story complete at 1, then advances. It passes false to signal a manual
    // step, or hands over the story index when the story has no next media item.
    val onNextVideo: (Boolean) -> Unit = remember(onNextVideoChange, onNextVideoWithoutMediaItem) {
        { hasNextMediaItem ->
            storyProgressMap[currentStoryIndex.intValue] = 1f
            if (hasNextMediaItem) {
                onNextVideoChange(false)
            } else {
                onNextVideoWithoutMediaItem(currentStoryIndex.intValue)
            }
        }
    }
    // Identical to onNextVideo except that it passes true, marking the advance as automatic. The
    // event handler receives both versions.
    val onNextVideoAutomatically: (Boolean) -> Unit = remember(onNextVideoChange, onNextVideoWithoutMediaItem) {
        { hasNextMediaItem ->
            storyProgressMap[currentStoryIndex.intValue] = 1f
            if (hasNextMediaItem) {
                onNextVideoChange(true)
            } else {
                onNextVideoWithoutMediaItem(currentStoryIndex.intValue)
            }
        }
    }

    val context = LocalContext.current
    // Combines the next-video callbacks, the error callback and the shared progress map into one
    // handler, which every page receives.
    val eventHandler = StoryPlayerEventHandler(
        context,
        onNextVideo,
        onVideoError,
        onNextVideoAutomatically,
        storyProgressMap
    )

    // Reports swipes between stories once the pager has settled on a new page
    LaunchedEffect(pagerState) {
        // settledPage changes only when a scroll comes to rest, so pages passed mid-fling are not
        // reported. For example, at story 2, a swipe to 3 clears the map, stores 3 and calls
        // onSwipeToNextStory(3); swiping back calls onSwipeToPreviousStory(2).
        snapshotFlow { pagerState.settledPage }.collect { page ->
            val previousPage = currentStoryIndex.intValue
            if (page != previousPage) {
                storyProgressMap.clear()
                currentStoryIndex.intValue = page
                if (page > previousPage) {
                    onSwipeToNextStory(page)
                } else {
                    onSwipeToPreviousStory(page)
                }
            }
        }
    }

    PlayerMenuSheetHost()

    // Intercepts system back and closes the player instead of popping the activity.
    BackHandler { onClose() }

    // derivedStateOf limits recomputation to offset changes. An offset fraction of 0.3 gives a
    // scale of 0.7, and the pager returns to 1 when it settles.
    val pagerScale by remember { derivedStateOf { 1f - abs(pagerState.currentPageOffsetFraction) } }

    val backgroundColor = LocalAppColors.current.playerBackground
    Box(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Only the vertical axis is scaled, so pages shrink in height during a swipe while keeping
        // their full width.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .scale(scaleX = 1f, scaleY = pagerScale)
                .fillMaxSize(),
            userScrollEnabled = true
        ) { page ->
            StoryPage(
                page = page,
                eventHandler = eventHandler,
                pagerState = pagerState,
                currentStoryIndex = currentStoryIndex,
                isToSeekToZero = isToSeekToZero,
                onSeekToZero = onSeekToZero,
                backgroundColor = backgroundColor,
                academyStoryItemInfo = academyStoryItemInfo,
                hasVideoIdFromPush = hasVideoIdFromPush,
                selectedVideoIndex = selectedVideoIndex,
                provideVideoResizeMode = provideVideoResizeMode,
                onUpdateProgress = onUpdateProgress,
                bottomInset = statusBarHeight,
                onNextVideo = onNextVideo,
                onPreviousVideo = onPreviousVideo,
                progressMap = storyProgressMap,
                title = title,
                menuItems = playerMenuOptions,
                onTopBarButtonClick = onTopBarButtonClick
            )
        }
    }
}

/**
 * The background is applied before statusBarsPadding, so the dark-to-transparent gradient also
 * fills the area behind the status bar, while the content starts below it.
 */
@Composable
fun StoryOverlay(
    selectedVideoIndex: Int,
    videoCount: Int,
    videoProgress: Float,
    title: String,
    menuItems: List<PlayerMenuOption>,
    topBarButton: StoryTopBarButton,
    subtitle: String,
    imageUrl: String,
    onTopBarButtonClick: (StoryTopBarButton) -> Unit,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    0f to colors.black.copy(alpha = 0.2f),
                    1f to colors.transparent
                )
            )
            .statusBarsPadding()
            .padding(horizontal = Dimens.medium)
    ) {
        Spacer(Modifier.height(StoryDimens.topSpacing))
        // Draws one segment per video, with the segment at selectedVideoIndex filled to
        // videoProgress.
        StoryProgressBar(
            selectedIndex = selectedVideoIndex,
            count = videoCount,
            progress = videoProgress,
            activeColor = colors.primary,
            inactiveColor = colors.white
        )
        Spacer(Modifier.height(Dimens.medium))
        Row {
            // The weight gives this column the width left after the spacer and the menu, because
            // weighted children in a Row are measured last.
            StoryActionColumn(
                modifier = Modifier.weight(1f),
                title = title,
                topBarButton = topBarButton,
                imageUrl = imageUrl,
                subtitle = subtitle,
                onTopBarButtonClick = onTopBarButtonClick
            )
            Spacer(Modifier.width(Dimens.medium))
            // The menu is left out entirely when there are no options, so no empty space is
            // reserved.
            if (menuItems.isNotEmpty()) {
                PlayerMenu(Modifier.wrapContentWidth(), menuItems)
            }
        }
    }
}

/**
 * Lays out the title button, a circular avatar and the subtitle in one row. A click reports the
 * topBarButton supplied by the caller, not a fixed button.
 */
@Composable
fun StoryActionColumn(
    modifier: Modifier,
    title: String,
    topBarButton: StoryTopBarButton,
    imageUrl: String,
    subtitle: String,
    onTopBarButtonClick: (StoryTopBarButton) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconTextButton(
            iconRes = 2131231282,
            onClick = { onTopBarButtonClick(topBarButton) },
            text = title
        )
        Spacer(Modifier.width(Dimens.medium))
        // Crop keeps the avatar filling its circle whatever the image's aspect ratio; the avatar
        // placeholder is shown while the URL loads or if it fails.
        RemoteImage(
            modifier = Modifier.size(StoryDimens.avatarSize),
            url = imageUrl,
            placeholder = ImagePlaceholder.Avatar,
            shape = CircleShape,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(Dimens.medium))
        // Limited to one ellipsized line, so a long subtitle cannot push the row taller.
        Text(
            text = subtitle,
            color = LocalAppColors.current.white,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.caption
        )
    }
}
