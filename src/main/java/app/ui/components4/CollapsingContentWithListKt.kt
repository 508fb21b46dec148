/*
 * Lays out a header box above a lazy list whose scrolling shrinks the header from an expanded
 * height, a fraction of the screen height, down to a collapsed height. The nested scroll
 * connection reports each new header height into headerHeightState. An animated Dp follows that
 * height and sizes the header box, and derived states clamp the values given to backgroundContent
 * and listContent. A launched coroutine watches the reported height and calls reEnableScrolling on
 * the list state whenever the height equals either limit.
 */
package app.ui.components4

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import app.ui.scroll.collapsingScrollConnection

@Composable
fun CollapsingContentWithList(
    modifier: Modifier = Modifier,
    animationDuration: Int = 200,
    collapsedHeight: Dp = listHeight,
    listHeightFraction: Double = 0.7,
    internalPadding: PaddingValues =
        PaddingValues(
            Dimens.contentPadding,
            Dimens.contentPadding,
            Dimens.contentPadding,
            Dimens.contentPadding
        ),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    backgroundContent: @Composable (State<Dp>, State<Dp>) -> Unit,
    listContent: LazyListScope.(State<Dp>) -> Unit
) {
    // With screenHeightDp 800 and the default fraction 0.7, the expanded height is 560.dp.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Expanded header height as a fraction of the screen height
    val imageHeightValue = (screenHeightDp.toFloat() * listHeightFraction).toFloat().dp

    // Holds the latest header height reported by the list. It is remembered without keys, so it
    // starts at the expanded height from the first composition.
    val headerHeightState = remember {
        mutableStateOf(imageHeightValue)
    }

    val coroutineScope = rememberCoroutineScope()

    val lazyListState = rememberLazyListState()

    // Moves linearly toward the reported height over animationDuration milliseconds. The header
    // box is sized from this value, so it trails each reported change instead of jumping.
    val blurValueState =
        animateDpAsState(
            targetValue = headerHeightState.value,
            animationSpec = tween(durationMillis = animationDuration, easing = LinearEasing)
        )

    // The Unit key runs this once for the composition's lifetime, so the watcher keeps the
    // expanded and collapsed heights from the first composition. Its child launches run in the
    // remembered coroutine scope.
    LaunchedEffect(Unit) {
        coroutineScope.collapsingHeightEffect(
            headerHeightState,
            imageHeightValue,
            collapsedHeight,
            lazyListState
        )
    }

    // Gives backgroundContent the animated height capped at the expanded height.
    val imageHeightState = remember {
        derivedStateOf { minOf(blurValueState.value, imageHeightValue) }
    }

    // Never lower than collapsedHeight. For example, a reported 180.dp with the default 240.dp
    // collapsed height yields 240.dp.
    val heightState = remember {
        derivedStateOf { maxOf(headerHeightState.value, collapsedHeight) }
    }

    Column(modifier = modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.fillMaxWidth().height(blurValueState.value)
        ) {
            backgroundContent(imageHeightState, heightState)
        }

        // Keyed on listContent, this returns the same builder while the caller passes the same
        // lambda. That keeps the ContentLambda remembered in CollapsingList stable too.
        val listBuilder: LazyListScope.() -> Unit = remember(listContent) {
            { listContent(heightState) }
        }
        // Every height reported by the scroll connection lands in headerHeightState, which drives
        // the animation and both derived states.
        CollapsingList(
            onOffsetChanged = { headerHeightState.value = it },
            expandedHeight = imageHeightValue,
            collapsedHeight = collapsedHeight,
            lazyListState = lazyListState,
            contentPadding = internalPadding,
            verticalArrangement = verticalArrangement,
            listBuilder = listBuilder
        )
    }
}

/**
 * Puts the lazy list in a box carrying the nested scroll connection, so scroll events inside the
 * box pass through that connection.
 */
@Composable
fun CollapsingList(
    onOffsetChanged: (Dp) -> Unit,
    expandedHeight: Dp,
    collapsedHeight: Dp,
    lazyListState: LazyListState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    listBuilder: LazyListScope.() -> Unit
) {
    // Reports the header height to the caller while the list is scrolled
    val nestedScrollConnection = remember {
        // Remembered without keys, so the connection keeps the first expandedHeight,
        // collapsedHeight, callback and list state even if later compositions pass different ones.
        collapsingScrollConnection(expandedHeight, collapsedHeight, onOffsetChanged, lazyListState)
    }

    Box(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
        // Kind 0 makes the wrapper cast LazyColumn's receiver to LazyListScope and run listBuilder
        // on it.
        val content = remember(listBuilder) { ContentLambda(0, listBuilder) }
        LazyColumn(
            modifier = Modifier,
            state = lazyListState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            content = content
        )
    }
}

/**
 * Default collapsed header height.
 */
val listHeight = 240.dp
