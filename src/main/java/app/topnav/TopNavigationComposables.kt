/*
 * Builds a Material top app bar from TopNavigationConfigs and optional composable slots, and
 * reports how tall the bar should be as content scrolls. TopNavigationHost picks one of two paths.
 * With a navigation observer it goes through TopNavigationScreen, which takes the action button's
 * icon, description and click from a Hilt view model. Without one it calls TopNavigationContent
 * directly, and the action button gets no icon. Both paths end in TopNavigationBar, and the column
 * overload of TopNavigationScreen stacks that bar above screen content, while the measure
 * functions keep a remembered height that a SideEffect switches to zero once scrolled.
 */
@file:JvmName("TopNavigationComposables")

package app.topnav

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.NavDirection
import app.ui.button.ActionIconButton
import app.ui.dimens11.Dimens
import app.ui.scroll.LazyListScrollObserver
import ui.topnav.TopNavigationConfigs

/**
 * Takes the action button's icon, description and click from the view model's state. When no view
 * model is passed, the default one from Hilt also starts forwarding its navigation events to the
 * observer once composed.
 */
@Composable
fun TopNavigationScreen(
    modifier: Modifier,
    topNavigationConfigs: TopNavigationConfigs,
    navigationObserver: Observer<NavDirection>,
    topNavigationViewModel: TopNavigationViewModel = hiltViewModel<TopNavigationViewModel>().also { viewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Forwards the view model's navigation events to the observer
        LaunchedEffect(viewModel) {
            viewModel.observeNavigation(lifecycleOwner, navigationObserver)
        }
    },
    secondaryAction: (@Composable () -> Unit)?,
    titleContent: @Composable BoxScope.() -> Unit,
    navigationIcon: (@Composable () -> Unit)?,
    actionContent: (@Composable () -> Unit)?,
) {
    // The cast throws if the view model's state holds any other UiState type, so that view model
    // must publish TopNavigationUiState here.
    val uiState = topNavigationViewModel.state.value as TopNavigationUiState
    // The state carries a string resource id, resolved here so the bar receives ready text.
    val primaryContentDescription = stringResource(uiState.actionButtonContentDescriptionResId)
    // Clicking the action button calls the view model with the current configs rather than
    // navigating here.
    TopNavigationContent(
        modifier = modifier,
        topNavigationConfigs = topNavigationConfigs,
        actionButtonDrawableId = uiState.actionButtonDrawableId,
        actionButtonContentDescription = primaryContentDescription,
        onBackClick = { topNavigationViewModel.onActionButtonClick(topNavigationConfigs) },
        secondaryAction = secondaryAction,
        titleContent = titleContent,
        navigationIcon = navigationIcon,
        actionContent = actionContent,
    )
}

/**
 * Draws the optional actionContent and then, if hasTitle, the bar. With the defaults the action
 * button has no icon, so TopNavigationBar leaves it out.
 */
@Composable
fun TopNavigationContent(
    modifier: Modifier,
    topNavigationConfigs: TopNavigationConfigs,
    hasTitle: Boolean = true,
    actionButtonDrawableId: Int? = null,
    actionButtonContentDescription: String? = null,
    onBackClick: (() -> Unit)? = null,
    secondaryAction: (@Composable () -> Unit)?,
    titleContent: @Composable BoxScope.() -> Unit,
    navigationIcon: (@Composable () -> Unit)?,
    actionContent: (@Composable () -> Unit)?,
) {
    // Example: centerTitle false and hasBackAction true give a centred title, and all three false
    // keep it at the start. This alignment only affects the plain title text shown when showTitle
    // is set.
    val defaultAlignment = if (topNavigationConfigs.centerTitle || topNavigationConfigs.hasBackAction || topNavigationConfigs.hasTitleOnly) Alignment.CenterHorizontally else Alignment.Start
    // actionContent is emitted before and outside the bar, in the caller's layout, and it still
    // appears when hasTitle is false.
    if (actionContent != null) {
        actionContent()
    }
    if (hasTitle) {
        TopNavigationBar(
            modifier = modifier,
            isLoading = topNavigationConfigs.isLoading,
            elevation = topNavigationConfigs.elevation,
            hasBackAction = topNavigationConfigs.hasBackAction,
            titleContent = titleContent,
            showTitle = topNavigationConfigs.showTitle,
            hasTitleOnly = topNavigationConfigs.hasTitleOnly,
            title = topNavigationConfigs.title,
            titleStyle = topNavigationConfigs.titleStyle,
            titleColor = topNavigationConfigs.titleColor,
            titleTestTagId = topNavigationConfigs.titleTestTagId,
            titleAlignment = defaultAlignment,
            showActionButton = topNavigationConfigs.showActionButton,
            backgroundColor = topNavigationConfigs.backgroundColor,
            backgroundGradient = topNavigationConfigs.backgroundGradient,
            animateBackgroundColor = topNavigationConfigs.animateBackgroundColor,
            secondaryAction = secondaryAction,
            actionButtonDrawableId = actionButtonDrawableId,
            actionButtonContentDescription = actionButtonContentDescription,
            actionButtonTestTagId = topNavigationConfigs.actionButtonTestTagId,
            onBackClick = onBackClick,
            navigationIcon = navigationIcon,
        )
    }
}

/**
 * Draws an icon button at Dimens.actionIconSize, with title as its content description; enabled is
 * passed separately from onClick.
 */
@Composable
fun TopNavigationTitle(
    modifier: Modifier,
    iconResId: Int,
    tint: Color = Color.Unspecified,
    onClick: (() -> Unit)?,
    enabled: Boolean,
    title: String?,
) {
    ActionIconButton(
        modifier,
        iconResId,
        Dimens.actionIconSize,
        tint = tint,
        onClick = onClick,
        enabled = enabled,
        contentDescription = title,
    )
}

/**
 * Shows [TopNavigationScreen] when a navigation observer is given, otherwise only the bar content.
 */
@Composable
fun TopNavigationHost(
    modifier: Modifier = Modifier,
    topNavigationConfigs: TopNavigationConfigs,
    navDirectionObserver: Observer<NavDirection>? = null,
    titleContent: (@Composable BoxScope.() -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    secondaryAction: (@Composable () -> Unit)? = null,
    actionContent: (@Composable () -> Unit)? = null,
) {
    // The config's own secondary action applies only when the caller passes none, and both
    // branches below use the same fallback.
    val defaultSecondaryAction = topNavigationConfigs.secondaryAction
    // The fallback title uses the config's title text, colour and style, and TopNavigationBar
    // shows it only when showTitle is false.
    val defaultTitleContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = topNavigationConfigs.title.orEmpty(),
            color = topNavigationConfigs.titleColor,
            style = topNavigationConfigs.titleStyle,
        )
    }
    val currentTitleContent = titleContent ?: defaultTitleContent
    // With an observer, the view-model path supplies an action button. Without one, the configs'
    // hasTitle decides whether the bar is drawn at all.
    if (navDirectionObserver != null) {
        TopNavigationScreen(
            modifier = modifier,
            topNavigationConfigs = topNavigationConfigs,
            navigationObserver = navDirectionObserver,
            secondaryAction = secondaryAction ?: defaultSecondaryAction,
            titleContent = currentTitleContent,
            navigationIcon = navigationIcon,
            actionContent = actionContent,
        )
    } else {
        TopNavigationContent(
            modifier = modifier,
            topNavigationConfigs = topNavigationConfigs,
            hasTitle = topNavigationConfigs.hasTitle,
            secondaryAction = secondaryAction ?: defaultSecondaryAction,
            titleContent = currentTitleContent,
            navigationIcon = navigationIcon,
            actionContent = actionContent,
        )
    }
}

/**
 * Lays out, left to right, the navigation icon, a weighted title area, the secondary action and
 * the action button.
 */
@Composable
fun TopNavigationBar(
    modifier: Modifier,
    isLoading: Boolean,
    elevation: Dp,
    hasBackAction: Boolean,
    titleContent: @Composable BoxScope.() -> Unit,
    showTitle: Boolean,
    hasTitleOnly: Boolean,
    title: String?,
    titleStyle: TextStyle,
    titleColor: Color,
    titleTestTagId: String?,
    titleAlignment: Alignment.Horizontal,
    showActionButton: Boolean,
    backgroundColor: Color,
    backgroundGradient: Brush?,
    animateBackgroundColor: Boolean,
    secondaryAction: (@Composable () -> Unit)?,
    actionButtonDrawableId: Int?,
    actionButtonContentDescription: String?,
    actionButtonTestTagId: String?,
    onBackClick: (() -> Unit)?,
    navigationIcon: (@Composable () -> Unit)?,
) {
    // A gradient is added as a background modifier in addition to backgroundColor, which is still
    // passed to TopAppBar.
    val useModifier = if (backgroundGradient != null) modifier.background(backgroundGradient) else modifier
    // With animation on, a colour change fades over 1000 ms instead of switching at once.
    val animatedBackgroundColor = if (animateBackgroundColor) {
        animateColorAsState(backgroundColor, tween(durationMillis = 1000)).value
    } else {
        backgroundColor
    }
    // Status bar insets keep the bar clear of the system status bar, and horizontal padding comes
    // from Dimens.
    TopAppBar(
        windowInsets = WindowInsets.statusBars,
        modifier = useModifier,
        backgroundColor = animatedBackgroundColor,
        elevation = elevation,
        contentPadding = PaddingValues(horizontal = Dimens.topBarHorizontalPadding),
    ) {
        // The navigation icon is hidden while loading and shown only for back-action or title-only
        // bars, even when one was passed.
        if (!isLoading && (hasBackAction || hasTitleOnly)) {
            navigationIcon?.invoke()
        }
        // weight(1f) gives the title area all leftover width, which pushes the secondary action
        // and action button to the end.
        Box(modifier = Modifier.weight(1f)) {
            // showTitle picks the plain title text with its optional test tag; otherwise the
            // caller's titleContent is drawn.
            if (showTitle) {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = titleAlignment) {
                    Text(
                        text = title.orEmpty(),
                        modifier = if (titleTestTagId != null) Modifier.testTag(titleTestTagId) else Modifier,
                        color = titleColor,
                        style = titleStyle,
                    )
                }
            } else {
                titleContent()
            }
        }
        secondaryAction?.invoke()
        // The action button needs both the flag and an icon id. It is disabled rather than hidden
        // when there is no click handler.
        if (showActionButton && actionButtonDrawableId != null) {
            TopNavigationTitle(
                modifier = if (actionButtonTestTagId != null) Modifier.testTag(actionButtonTestTagId) else Modifier,
                iconResId = actionButtonDrawableId,
                onClick = onBackClick,
                enabled = onBackClick != null,
                title = actionButtonContentDescription,
            )
        }
    }
}

/**
 * Returns Dimens.topBarHeight until the scroll offset passes 0, then 0.dp, and a null scrollState
 * always gives the full height. The SideEffect writes after composition, so the new value arrives
 * one recomposition later. For example, scrolling to 1 px returns the full height once, then 0.dp.
 */
@Composable
fun measureTopBarHeight(scrollState: ScrollState?): Dp {
    val topBarHeight = remember { mutableStateOf(Dimens.topBarHeight) }
    val updateTopBarHeight: @Composable (Boolean) -> Unit = { isScrolled ->
        SideEffect { topBarHeight.value = if (isScrolled) 0.dp else Dimens.topBarHeight }
    }
    scrollState?.let { state ->
        val isScrolled = remember { derivedStateOf { state.value > 0 } }
        updateTopBarHeight(isScrolled.value)
    }
    return topBarHeight.value
}

/**
 * Works like measureTopBarHeight, but the scrolled flag comes from LazyListScrollObserver with the
 * given threshold. The height is still written in a SideEffect, so it updates on the next
 * recomposition.
 */
@Composable
fun measureTopBarPadding(lazyListState: LazyListState, threshold: Dp = Dimens.topBarScrollThreshold): Dp {
    val topBarHeight = remember { mutableStateOf(Dimens.topBarHeight) }
    LazyListScrollObserver(lazyListState, threshold) { isScrolled ->
        SideEffect { topBarHeight.value = if (isScrolled) 0.dp else Dimens.topBarHeight }
    }
    return topBarHeight.value
}

/**
 * The top bar of [topNavigationConfig], with its back button when it has a back action, above
 * the screen's content.
 */
@Composable
fun TopNavigationScreen(
    modifier: Modifier = Modifier,
    topNavigationConfig: TopNavigationConfigs,
    content: @Composable () -> Unit,
) {
    // The bar is drawn only when isBarVisible, and content always follows below it. The modifier
    // goes to the column and is not passed on to the bar.
    Column(modifier = modifier) {
        if (topNavigationConfig.isBarVisible) {
            // The back button uses the config's drawable, tint, click handler and test tag, and
            // has no content description.
            val backButton: @Composable () -> Unit = {
                ActionIconButton(
                    Modifier.testTag(topNavigationConfig.backButtonTestTagId),
                    topNavigationConfig.backButtonDrawableId,
                    Dimens.actionIconSize,
                    tint = topNavigationConfig.backButtonTint,
                    onClick = topNavigationConfig.onBackButtonClick,
                    contentDescription = null,
                )
            }
            // No observer is passed, so this takes TopNavigationContent's path, and the bar's own
            // action button has no icon.
            TopNavigationHost(
                topNavigationConfigs = topNavigationConfig,
                navigationIcon = if (topNavigationConfig.hasBackAction) backButton else null,
            )
        }
        content()
    }
}
