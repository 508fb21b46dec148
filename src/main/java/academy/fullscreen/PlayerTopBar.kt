/*
 * Shows videos full screen as a vertically snapping list, one per page, each with a top action
 * row, an optional side menu and a close button. Scrolling feeds back through a nested-scroll
 * connection and a snapshot flow, so callers learn the settled page, the visible index and when
 * the end is reached. Page selection, dismissal and clicks share the local state declared first in
 * TopBar: subtitle, scale, page offset, active video and per-index progress. The screen stays on
 * while TopBar is composed. playerMenuOption builds one menu entry whose text and tint depend on a
 * selection flag.
 */
package academy.fullscreen

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Velocity
import app.player3.PlayerMenuOption
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens
import kotlinx.coroutines.launch

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    @DrawableRes navIconRes: Int = theme.icons.R.drawable.ic_back,
    title: String = stringResource(2131951764),
    navIconColorFilter: ColorFilter? = null,
    onBack: () -> Unit,
    playerMenuOptions: List<PlayerMenuOption>,
    videos: List<Video>,
    selectedIndex: Int,
    showHelp: Boolean = true,
    showSearch: Boolean = false,
    showShare: Boolean = false,
    showMenu: Boolean = false,
    onHelpClick: () -> Unit,
    onVisibleIndexChanged: ((Int) -> Unit)? = null,
    onTopBarButtonClick: (TopBarButton?) -> Unit,
    actionContent: @Composable RowScope.() -> Unit,
    onEndReached: (() -> Unit)? = null,
    onPlayerSelected: (Video) -> Unit,
    onClose: (Int) -> Unit,
    onMoreClick: (() -> Unit)? = null,
    onPageChanged: (Int) -> Unit,
) {
    // Set by onPageSelected to a 1-based position over the total, e.g. index 2 of 5 videos gives
    // "3/5", and cleared on dismissal.
    val subtitle = remember { mutableStateOf("") }
    // Applied only to the page whose video equals activeVideo, and reset to 1 on dismissal.
    val scale = remember { mutableFloatStateOf(1f) }
    // Distance of a dismissed page from selectedIndex, e.g. dismissing index 4 while selectedIndex
    // is 2 stores 2.
    val pageOffset = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    val scope = rememberCoroutineScope()
    // derivedStateOf makes readers see a change only when the first visible index changes, not on
    // every scroll pixel. Because each item fills the screen and flings snap, this index is the
    // current page.
    val currentIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val activeVideo = remember { mutableStateOf<Video?>(null) }
    // A plain map rather than snapshot state, so writing to it never triggers recomposition. It is
    // cleared when selectedIndex changes, loses an entry on dismissal and gains 0f on selection.
    val progressByIndex = remember { mutableMapOf<Int, Float>() }

    // Local state is reset before onClose runs, so the caller sees the reset values.
    val onItemDismissed: (Int) -> Unit = { index ->
        progressByIndex.remove(index)
        pageOffset.intValue = index - selectedIndex
        scale.floatValue = 1f
        subtitle.value = ""
        onClose(index)
    }

    // Suspend so it can run from onPostFling and from the close button's coroutine. The remember
    // keys rebuild it when the callback or the list changes.
    val onPageSelected: suspend (Int) -> Unit = remember(onPlayerSelected, videos, progressByIndex) {
        { index: Int ->
            videos.getOrNull(index)?.let { video ->
                subtitle.value = "${index + 1}/${videos.size}"
                // Keeps any progress already stored and only seeds 0f for an index seen for the
                // first time.
                progressByIndex.getOrPut(index) { 0f }
                onPlayerSelected(video)
            }
        }
    }

    // Reports the page once a fling settles and the end of the list once it is overscrolled.
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // A negative leftover y delta is upward drag the list could not use while it cannot
            // scroll forward. This fires on each such scroll event, so onEndReached may run
            // several times during one drag.
            if (available.y < 0f && !listState.canScrollForward) {
                onEndReached?.invoke()
            }
            // Returning zero consumes nothing, leaving the leftover to parent scroll handlers.
            return Offset.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // Runs after the snap fling settles, so the index read here is the page the list
            // landed on.
            onPageSelected(currentIndex.value)
            return Velocity.Zero
        }
    }

    // Lets the long-running collector below call the newest callback without restarting the
    // effect.
    val currentOnVisibleIndexChanged = rememberUpdatedState(onVisibleIndexChanged)
    // Restarts whenever selectedIndex changes, which cancels the previous collector.
    LaunchedEffect(selectedIndex) {
        // Jumps without animation, so the visible index is already selectedIndex before progress
        // is cleared and collection begins.
        listState.scrollToItem(selectedIndex)
        progressByIndex.clear()
        // snapshotFlow emits the current index first and then only distinct changes, so the
        // callback gets the starting page at once.
        snapshotFlow { currentIndex.value }.collect { index ->
            currentOnVisibleIndexChanged.value?.invoke(index)
        }
    }

    ConfigureWindow()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.surface)
    ) {
        // The nested-scroll connection receives the list's leftover scroll and fling.
        // isTraversalGroup makes accessibility services traverse the pages as one group.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
                .semantics { isTraversalGroup = true },
            state = listState,
            flingBehavior = flingBehavior,
        ) {
            // fillParentMaxSize makes every video take the whole viewport, which is what makes the
            // first visible index equal the page.
            itemsIndexed(videos) { index, video ->
                Box(
                    modifier = Modifier
                        .fillParentMaxSize()
                        .graphicsLayer {
                            // scale is read inside the layer block, so changing it updates only
                            // this layer without recomposing the item.
                            if (activeVideo.value == video) {
                                scaleX = scale.floatValue
                                scaleY = scale.floatValue
                            }
                        }
                        .clickable {
                            // Tapping anywhere on a page marks it active and reports its index.
                            activeVideo.value = video
                            onPageChanged(index)
                        }
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        IconButton(onClick = onBack) {
                            Image(
                                painter = painterResource(navIconRes),
                                contentDescription = null,
                                colorFilter = navIconColorFilter,
                            )
                        }
                        // weight(1f) lets the title take the space left over from the icon
                        // buttons. A title click reports null instead of a specific button.
                        Text(
                            text = title,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onTopBarButtonClick(null) },
                        )
                        if (showHelp) {
                            IconButton(onClick = onHelpClick) {
                                Icon(Icons.Default.Info, contentDescription = null)
                            }
                        }
                        if (showSearch) {
                            // Search reports the page index through the same callback as a page
                            // tap.
                            IconButton(onClick = { onPageChanged(index) }) {
                                Icon(Icons.Default.Search, contentDescription = null)
                            }
                        }
                        if (showShare) {
                            // Share only marks this page's video as active.
                            IconButton(onClick = { activeVideo.value = video }) {
                                Icon(Icons.Default.Share, contentDescription = null)
                            }
                        }
                        // Caller-supplied actions go between share and the overflow button and can
                        // use RowScope modifiers such as weight.
                        actionContent()
                        if (showMenu) {
                            IconButton(onClick = { onMoreClick?.invoke() }) {
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                        }
                    }
                    // The side menu appears only together with the overflow button, under the same
                    // showMenu flag.
                    if (showMenu) {
                        PlayerMenu(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            playerMenuOptions = playerMenuOptions,
                        )
                    }
                    // Dismissal runs at once. The scroll and selection of the next page then run
                    // in a coroutine. On the last page, getOrNull returns null for index + 1, so
                    // onPageSelected does nothing.
                    IconButton(
                        onClick = {
                            onItemDismissed(index)
                            scope.launch {
                                listState.animateScrollToItem(index + 1)
                                onPageSelected(index + 1)
                            }
                        },
                        modifier = Modifier.align(Alignment.BottomEnd),
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }
    }
}

@Composable
fun ConfigureWindow() {
    // The cast throws ClassCastException unless the composition's context is a ComponentActivity.
    val window = (LocalContext.current as ComponentActivity).window
    // The flag is added when this enters composition and cleared when it leaves composition.
    DisposableEffect(window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Stacks the given options as evenly spaced icon buttons in a vertical lazy list.
 */
@Composable
fun PlayerMenu(
    modifier: Modifier,
    playerMenuOptions: List<PlayerMenuOption>,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(playerMenuOptions) { option ->
            IconButton(onClick = option.onClick) {
                Icon(
                    painter = painterResource(option.iconRes),
                    contentDescription = stringResource(option.textRes),
                    tint = option.tint ?: LocalContentColor.current,
                )
            }
        }
    }
}

@Composable
fun playerMenuOption(
    isSelected: Boolean?,
    onPlayerMenuOptionClick: () -> Unit,
): PlayerMenuOption {
    // A null isSelected is treated like false, so only true picks the primary color and the first
    // text resource.
    val (textRes, tint) = if (isSelected == true) {
        2131951751 to LocalAppColors.current.primary
    } else {
        2131951750 to LocalAppColors.current.secondary
    }
    // The icon is fixed, and only the text, tint and click handler change with the arguments.
    return PlayerMenuOption(
        iconRes = theme.icons.R.drawable.ic_video_normal_cc,
        textRes = textRes,
        tint = tint,
        onClick = onPlayerMenuOptionClick
    )
}
