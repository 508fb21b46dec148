/*
 * Shows a swipeable column of full-screen video pages in which only the current page holds a
 * player, with a top row of buttons and a side menu drawn over it. The pager and [currentIndex]
 * are kept in step both ways. When the owner changes the index, the pager scrolls to it. When the
 * user swipes, the pages reached are reported back through callbacks so the owner can move the
 * index. playerMenuOption builds the one-entry menu list that the side column draws, taking its
 * label and tint from the liked state.
 */
package player

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.player2.PlayerScreen
import app.player3.PlayerMenuOption
import app.player4.rememberVideoPlayerState
import com.talratix.guarda.R
import kotlinx.coroutines.flow.drop

/**
 * The full-screen episode (and shorts) player: one page a video of [items] (its stream, null while it loads),
 * swiped up and down. The page at [currentIndex] plays in the Media3 player from
 * [getWatchedTimeMsForIndex], reporting its position and duration to [updateWatchedProgress]; a
 * swipe reports the page it reaches to [onFlinging] at once and to [onFlingScrolledToIndex] once it
 * settles. Back, exit full screen and [menuItems] (icon and label) sit on top.
 */
@Composable
fun playerTopBar(
    getWatchedTimeMsForIndex: (Int) -> Long,
    items: List<String?>,
    currentIndex: Int,
    onFullScreenClick: () -> Unit,
    updateWatchedProgress: (Long, Long) -> Unit,
    onFlinging: (Int) -> Unit,
    onFlingScrolledToIndex: (Int) -> Unit,
    hasTutorial: Boolean,
    hideTutorial: () -> Unit,
    onInit: () -> Unit,
    onBackClick: () -> Unit,
    onLandscapeBack: () -> Unit,
    menuItems: List<PlayerMenuOption>,
    seekBackSeconds: Boolean,
    seekForwardSeconds: Boolean,
    showSeekBar: Boolean,
) {
    // Keyed on Unit, so onInit runs once when the player first enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) { onInit() }
    // The start page is clamped at 0, so an index of -1 opens page 0. The page count is read
    // through a lambda, so a longer items list grows the pager without recreating its state.
    val pagerState = rememberPagerState(initialPage = currentIndex.coerceAtLeast(0)) { items.size }
    // The current index moves when the view model opens another episode.
    LaunchedEffect(currentIndex, items.size) {
        // This is also keyed on items.size, so an index set before its item arrives is applied
        // once the list is long enough. For example, index 3 with 2 items does nothing until there
        // are 4 items. Skipping the scroll when the pager is already there avoids needless
        // scrolls.
        if (currentIndex in items.indices && pagerState.currentPage != currentIndex) pagerState.scrollToPage(currentIndex)
    }
    LaunchedEffect(pagerState) {
        // drop(1) skips the starting page that the flow emits at once, so only pages reached by
        // swiping are reported, and they are reported as soon as the target is chosen.
        snapshotFlow { pagerState.targetPage }.drop(1).collect { onFlinging(it) }
    }
    // The collector below lives as long as pagerState, so it reads the newest index through this
    // holder instead of restarting.
    val latestIndex = rememberUpdatedState(currentIndex)
    LaunchedEffect(pagerState) {
        // A settled page equal to the current index is not reported. After the owner sets index 2
        // and the pager scrolls there, settledPage 2 matches latestIndex 2, and nothing is sent
        // back.
        snapshotFlow { pagerState.settledPage }.drop(1).collect { if (it != latestIndex.value) onFlingScrolledToIndex(it) }
    }
    // Reading the configuration recomposes on rotation, and the result chooses which back handler
    // the button calls.
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.playerBackground)) {
        VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val uri = items.getOrNull(page)
            // Neighbouring pages and pages whose stream is still null stay empty, so at most one
            // player is composed. During a swipe the old page keeps playing until the owner moves
            // currentIndex.
            if (page == currentIndex && uri != null) {
                // Keying by page gives each page its own player state when the index moves.
                val playerState = rememberVideoPlayerState(playerKey = page, isPlaying = true)
                PlayerScreen(
                    modifier = Modifier.fillMaxSize(),
                    videoUri = uri,
                    playerState = playerState,
                    startPosition = getWatchedTimeMsForIndex(page),
                    isFullscreen = true,
                    playerLayoutRes = 0,
                    playerViewId = 0,
                    onProgressChanged = { _, position, duration -> updateWatchedProgress(position, duration) },
                )
            }
        }
        // Drawn after the pager, so the row sits on top of the video. Status bar padding keeps the
        // buttons clear of the system bar.
        Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = if (landscape) onLandscapeBack else onBackClick) {
                Text(stringResource(R.string.academy_back))
            }
            // The weighted spacer pushes the exit button to the far end of the row.
            Box(Modifier.weight(1f))
            TextButton(onClick = onFullScreenClick) {
                Text(stringResource(R.string.academy_exit_fullscreen))
            }
        }
        Column(Modifier.align(Alignment.CenterEnd)) {
            menuItems.forEach { option ->
                TextButton(onClick = option.onPlayerMenuOptionClick) {
                    Image(painterResource(option.icon), contentDescription = null)
                    // Only the label is tinted. An option without tintColor uses the theme's
                    // primary text colour.
                    Text(stringResource(option.label), color = option.tintColor ?: LocalAppColors.current.textPrimary)
                }
            }
        }
    }
}

/** The player's menu: its like option, [isSelected] when the episode is liked. */
@Composable
fun playerMenuOption(isSelected: Boolean?, onLikeClick: () -> Unit): List<PlayerMenuOption> = listOf(
    PlayerMenuOption(
        icon = R.drawable.ic_academy_like,
        label = if (isSelected == true) R.string.academy_unlike else R.string.academy_like,
        enabled = isSelected == true,
        tintColor = if (isSelected == true) LocalAppColors.current.primary else null,
        onPlayerMenuOptionClick = onLikeClick,
    )
)
