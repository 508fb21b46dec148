/*
 * Renders a full-screen onboarding page over an animated gradient background, with a close button
 * at the top, optional progress indicators and a call-to-action button at the bottom, and a
 * blocking video dialog above it. OnboardingScreen holds the shared state: a map of loaded Rive
 * views keyed by page key, a count of loads, and a per-page flag. When these reach their
 * conditions, it plays animations and reports progress through its callbacks. OnboardingPages lays
 * out the background, the bar and the content from fields of the current page in the UI state.
 */
package app.onboarding.closures

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.button.OutlinedTextButton
import app.enrollment.ui3.ContentSpacing
import app.onboarding.dimens.IndicatorSpacing
import app.ui.pager.drawPagerIndicators
import colors.AppColors
import app.onboarding.animation.CollectStateMachineAnimationEvents
import app.onboarding.dimens.BottomBarButtonWidth
import app.onboarding.dimens.BottomBarHeight
import app.rive.runtime.kotlin.RiveAnimationView
import app.player2.VideoPlayer
import app.player4.rememberVideoPlayerState
import com.talratix.guarda.domain.onboarding.Background
import com.talratix.guarda.domain.onboarding.CtaAction
import com.talratix.guarda.domain.onboarding.OnboardingPage
import com.talratix.guarda.domain.onboarding.Progress
import com.talratix.guarda.onboarding.ui.OnboardingUiState
import com.talratix.guarda.onboarding.ui.OnboardingDestination
import kotlinx.coroutines.flow.Flow

@Composable
fun OnboardingScreen(
    uiState: OnboardingUiState,
    stateMachineAnimationEvents: Flow<OnboardingDestination?>,
    onCtaClick: (CtaAction) -> Unit,
    onDismiss: () -> Unit,
    onStartPage: () -> Unit,
    onPageVisible: (String) -> Unit,
    onTopAnimationFailed: (String, Exception) -> Unit,
    onBottomAnimationFailed: (String, Exception) -> Unit,
    onVideoModalDismiss: () -> Unit
) {
    val videoUrl = uiState.currentVideoUrl
    // Null while no page is current; then only the background colour and possibly the video modal
    // are drawn, and both effects below skip their work.
    val currentPage = uiState.currentOnboardingPage
    // Holds the view handed over by onPageRiveInit and stays null until then, so events collected
    // earlier play nothing; it is not keyed on the page, so it keeps the previous page's view
    // until replaced.
    val bottomAnimationView = remember { mutableStateOf<RiveAnimationView?>(null) }
    // Reset for every page: set once the page's bottom animation is loaded or has failed
    val topAnimPlayedForPage = remember(currentPage) { mutableStateOf(false) }
    // Maps a page key to its loaded Rive view, filled by onPageAnimationLoaded; entries are not
    // removed in this file, so views of earlier pages stay in the map.
    val riveViews = remember { SnapshotStateMap<String, RiveAnimationView>() }
    // Counts load callbacks, not distinct pages: a second load for the same key overwrites its map
    // entry yet still increments this. It is not keyed on the page list, so the count carries over
    // if that list changes.
    val loadedAnimationCount = remember { mutableIntStateOf(0) }
    // True once the load count reaches the page count, e.g. 3 pages need 3 loads; with an empty
    // page list it is true from the start, since 0 >= 0. Recreated when the page list changes.
    val pendingTopAction = remember(uiState.onboardingPages) {
        derivedStateOf { loadedAnimationCount.intValue >= uiState.onboardingPages.size }
    }

    // Every emitted destination, whatever its value, replays the bottom view; the destination
    // itself is ignored.
    CollectStateMachineAnimationEvents(stateMachineAnimationEvents) { _ ->
        bottomAnimationView.value?.play()
    }

    // Keyed on both flags, so it restarts whenever either one changes. Because the per-page flag
    // starts false on each new page, onStartPage can run again for each page once its flag is set
    // after all loads are counted.
    LaunchedEffect(pendingTopAction.value, topAnimPlayedForPage.value) {
        if (pendingTopAction.value && topAnimPlayedForPage.value) {
            currentPage?.pageKey?.let { pageId ->
                riveViews[pageId]?.play()
            }
            onStartPage()
        }
    }

    // Runs on first composition and whenever currentPage changes by equality. The view is played
    // only if that key is already in the map, while onPageVisible gets the key either way.
    LaunchedEffect(currentPage) {
        currentPage?.pageKey?.let { pageId ->
            riveViews[pageId]?.play()
            onPageVisible(pageId)
        }
    }

    // The themed background fills the screen under everything; children declared later are drawn
    // on top.
    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.current.background, RectangleShape)
    ) {
        if (currentPage != null) {
            // Several page fields arrive under other parameter names: the CTA copy as
            // selectedPageId, dismissibility as isEnabled, and the page key as title.
            OnboardingPages(
                pages = uiState.onboardingPages,
                title = currentPage.pageKey,
                hasSelection = pendingTopAction.value,
                background = currentPage.backgroundType,
                subtitle = currentPage.riveAnimationTop.url,
                translations = currentPage.riveAnimationTop.textMap.orEmpty(),
                isEnabled = currentPage.isDismissable,
                progress = currentPage.progress,
                showSkip = uiState.isCtaVisible,
                selectedPageId = currentPage.ctaCopy,
                ctaAction = currentPage.ctaAction,
                ctaEnabled = uiState.isPhoenixWaveVisible,
                onPageAnimationLoaded = { page, view ->
                    riveViews[page.pageKey] = view
                    loadedAnimationCount.intValue++
                },
                onPageRiveInit = { view ->
                    bottomAnimationView.value = view
                    topAnimPlayedForPage.value = true
                },
                onCtaClick = onCtaClick,
                onDismiss = onDismiss,
                onTopAnimationFailed = onTopAnimationFailed,
                onBottomAnimationFailed = { source, exception ->
                    onBottomAnimationFailed(source, exception)
                    topAnimPlayedForPage.value = true
                }
            )
        }
        // Needs both the visibility flag and a non-null URL; the dialog opens its own window, so
        // it covers the page whatever the order here.
        if (uiState.isVideoModalVisible && videoUrl != null) {
            VideoModal(videoUrl, onVideoModalDismiss)
        }
    }
}

/**
 * Stacks the background, the close bar aligned to the top and the content aligned to the bottom;
 * the bottom button sends the current page's ctaAction through onCtaClick.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun OnboardingPages(
    pages: List<OnboardingPage>,
    title: String,
    hasSelection: Boolean,
    background: Background,
    subtitle: String,
    translations: Map<String, String>,
    isEnabled: Boolean,
    progress: Progress?,
    showSkip: Boolean,
    selectedPageId: String,
    ctaAction: CtaAction,
    ctaEnabled: Boolean,
    onPageAnimationLoaded: (OnboardingPage, RiveAnimationView) -> Unit,
    onPageRiveInit: (RiveAnimationView) -> Unit,
    onCtaClick: (CtaAction) -> Unit,
    onDismiss: () -> Unit,
    onTopAnimationFailed: (String, Exception) -> Unit,
    onBottomAnimationFailed: (String, Exception) -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        OnboardingBackground(background)
        OnboardingBottomBar(
            modifier = Modifier.align(Alignment.TopCenter),
            isVisible = isEnabled,
            onClick = onDismiss
        )
        OnboardingPageContent(
            modifier = Modifier.align(Alignment.BottomCenter),
            progress = progress,
            title = selectedPageId,
            onSkip = { onCtaClick(ctaAction) }
        )
    }
}

@Composable
private fun OnboardingPageContent(
    modifier: Modifier,
    progress: Progress?,
    title: String,
    onSkip: () -> Unit
) {
    // Bottom-arranged column with ContentSpacing at both sides and above and below its contents.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = ContentSpacing),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(ContentSpacing))
        // A null progress leaves out both the indicators and their spacer; current is lowered by
        // one first, so current 3 of total 5 calls drawPagerIndicators on 2 with 5.
        progress?.let { p ->
            (p.current - 1).drawPagerIndicators(p.total)
            Spacer(modifier = Modifier.height(IndicatorSpacing))
        }
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            onClick = onSkip
        )
        Spacer(modifier = Modifier.height(ContentSpacing))
    }
}

@Composable
private fun OnboardingBottomBar(
    modifier: Modifier,
    isVisible: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth().height(BottomBarHeight),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed-width box stays even when the button is hidden, so the button slot keeps its
        // size between dismissable and non-dismissable pages.
        Box(
            modifier = Modifier.width(BottomBarButtonWidth).fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            if (isVisible) {
                // Declared inside the visibility check, so the remembered value is dropped
                // whenever the button hides and starts again from 0 when it shows.
                var lastClickTime by remember { mutableLongStateOf(0L) }
                IconButton(
                    onClick = {
                        lastClickTime = System.currentTimeMillis()
                        onClick()
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}

@Composable
private fun VideoModal(url: String, onDismiss: () -> Unit) {
    // Playback starts at once, and reaching the end or any player error both call onDismiss; the
    // dialog ignores back presses and outside taps, so these callbacks and the caller's state are
    // what close it.
    val playerState = rememberVideoPlayerState(
        isPlaying = true,
        onEnded = { _ -> onDismiss() },
        onError = { _ -> onDismiss() }
    )
    // usePlatformDefaultWidth set to false lets the dialog span the full screen instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Plays on a black backing with an empty overlay, and taps on the video do nothing.
        VideoPlayer(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = android.graphics.Color.BLACK,
            uri = url,
            state = playerState,
            overlay = {},
            resizeMode = 0,
            onClick = {}
        )
    }
}

@Composable
private fun OnboardingBackground(background: Background) {
    // The when is exhaustive over Background, so a new enum value needs a branch here before it
    // compiles; HEAVY uses a fixed colour and the other two come from the theme.
    val targetColor = when (background) {
        Background.LIGHT -> AppColors.current.backgroundSecondary
        Background.HEAVY -> HeavyBackgroundColor
        Background.NEUTRAL -> AppColors.current.background
    }
    // When the page's background changes, the colour fades from the previous one over 500 ms
    // instead of switching at once.
    val animatedColor by animateColorAsState(targetColor, animationSpec = tween(durationMillis = 500))
    // Diagonal gradient: the animated colour at the top-left blends into the theme background by
    // 40% of the way and keeps that colour to the end; Offset.Infinite resolves to the far corner
    // of the drawn area.
    Box(
        modifier = Modifier.fillMaxSize().background(
            Brush.linearGradient(
                0f to animatedColor,
                0.4f to AppColors.current.background,
                1f to AppColors.current.background,
                start = Offset.Zero,
                end = Offset.Infinite
            )
        )
    )
}

private const val ZERO = 0

/**
 * Fixed colour for the HEAVY background, not read from AppColors.current, so it stays the same
 * across themes.
 */
private val HeavyBackgroundColor = Color(0xFF99C8FD)
