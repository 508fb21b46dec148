/*
 * Renders the session result screen from the view model's state. It shows a loading screen while
 * loading, an error view with back navigation when hasError is set, and otherwise the scrollable
 * result content. The Loki overlay is composed after that branch, so it sits above every case.
 * ScreenContent builds a surface header (toolbar plus DateHeader), then picks one of
 * GenericSessionHeader, TrainerCard or HeartRateGraphScreen from showGenericHeader and
 * heartRateGraph, and pins ActionButton at the bottom when showActionButton is set. Stat rows are
 * built from weighted StatItem cells, with EmptyStat taking the same share of width when a value
 * is missing, and user actions reach the view model only through the callbacks passed down from
 * SessionResultScreen.
 */
package app.loki.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.booking.slot.DateUtils2 as DateUtils
import app.compose.LokiOverlay
import app.compose.screen.ThemeLocals
import app.content.LoadingScreen
import app.compose.runtime.HeartRateGraphScreen
import app.loki.dimens.SessionResultDimens
import app.loki.toolbar.SessionResultToolbarTitle
import app.model3.Activity2
import app.onboarding.ui.AppUtils
import app.pair.visibleIf
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.feedback.TextField
import app.ui.image.AsyncImage
import app.ui.image.PlaceholderSize
import app.ui.modifier.surfaceBackground
import app.ui.screens3.Toolbar
import java.util.Date
import t0.m0_2

@Composable
fun SessionResultScreen(viewModel: SessionResultViewModel) {
    // Reading state.value during composition makes the screen recompose when the view model
    // publishes a new state, and every branch below uses this one snapshot.
    val state = viewModel.state.value
    val isLoading = state.isLoading
    // Loading is checked first, so if isLoading and hasError are both true only the loading screen
    // shows.
    if (isLoading) {
        LoadingScreen(Modifier.fillMaxSize())
    } else if (state.hasError) {
        // The error view takes its title and subtitle from fixed string resources, not from state,
        // and its back button calls viewModel::onBack.
        TextField(
            modifier = m0_2.g(Modifier),
            showBackButton = true,
            onBackClick = viewModel::onBack,
            title = stringResource(2131958665),
            subtitle = stringResource(2131958848)
        )
    } else {
        // isDemoSession is read once per composition and is only handed on to the toolbar actions.
        val isDemo = viewModel.isDemoSession()
        ScreenContent(
            state = state,
            isDemoSession = isDemo,
            onBackClick = viewModel::onBack,
            onActionClick = viewModel::onDoneOrRedoClick,
            onFavoriteChanged = viewModel::trackFavoriteEvent
        )
    }
    // Because this call follows the if/else, the overlay is composed in the loading, error and
    // content cases alike; lokiOverlayState drives it, and the trailing lambda forwards dismissal
    // to the view model.
    LokiOverlay(null, state.lokiOverlayState, viewModel::playLokiAudio) {
        viewModel.onLokiOverlayDismiss()
    }
}

/**
 * Shown instead of the trainer card or graph when showGenericHeader is true; its icon and both
 * texts come from fixed resources, so only the modifier varies.
 */
@Composable
private fun GenericSessionHeader(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(2131231272),
            contentDescription = "",
            modifier = Modifier.size(SessionResultDimens.headerIconSize),
            tint = ThemeLocals.LocalColors.current.contentSecondary
        )
        Spacer(Modifier.size(Dimens.spacingS))
        Text(
            text = stringResource(2131951882),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.contentPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalHeadingTypography.current.body
        )
        Spacer(Modifier.size(Dimens.spacingL))
        Text(
            text = stringResource(2131951881),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.contentPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTextTypography.current.body
        )
    }
}

/**
 * Each cell uses weight(1f) inside the Row, so cells split the width equally: three cells take a
 * third each, two take half. The parameter named unit is the style of the value text, while style
 * is the style of the unitText label below it. Defaults read theme locals at the call site, and
 * the default icon tint is the outline color.
 */
@Composable
internal fun RowScope.StatItem(
    iconRes: Int,
    iconSize: Dp = SessionResultDimens.statIconSize,
    value: String,
    unit: TextStyle = ThemeLocals.LocalHeadingTypography.current.headline,
    unitText: String,
    style: TextStyle = ThemeLocals.LocalTextTypography.current.body,
    colorFilter: ColorFilter = ColorFilter.tint(ThemeLocals.LocalColors.current.outline)
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingXs),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = colorFilter
        )
        Text(text = value, color = ThemeLocals.LocalColors.current.contentPrimary, style = unit)
        Text(text = unitText, color = ThemeLocals.LocalColors.current.contentTertiary, style = style)
    }
}

/**
 * Joins the start date, formatted with the "d MMM" pattern, and the start time into one resource
 * string, then shows a row of one to three stat cells. The duration cell always appears; the
 * average and maximum cells appear only for non-null values.
 */
@Composable
private fun DateHeader(timestamp: Long, duration: Int, avgBpm: Int?, maxBpm: Int?) {
    Column(modifier = Modifier) {
        Spacer(Modifier.size(Dimens.spacingXl))
        // formatTime needs a Context, and LocalContext can only be read inside composition, so it
        // is taken here rather than passed in.
        val context = LocalContext.current
        Text(
            text = stringResource(
                2131951856,
                DateUtils.formatDate(timestamp, "d MMM"),
                DateUtils.formatTime(context, Date(timestamp))
            ),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.contentPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTextTypography.current.caption
        )
        Spacer(Modifier.size(Dimens.spacingM))
        // Row with duration, avg bpm and max bpm stats
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingM),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Always shown; ScreenContent passes intOrZero of the result's duration, so a missing
            // result still yields a cell.
            StatItem(
                iconRes = 2131231570,
                iconSize = SessionResultDimens.smallStatIconSize,
                value = DateUtils.formatDuration(duration, false),
                unitText = stringResource(2131951880)
            )
            // ScreenContent passes null here unless the activity is Activity2.Whiteboard, so for
            // other activities this row holds at most the duration and maximum cells.
            if (avgBpm != null) {
                StatItem(
                    iconRes = 2131231409,
                    iconSize = SessionResultDimens.smallStatIconSize,
                    value = AppUtils.intOrZero(avgBpm).toString(),
                    unitText = stringResource(2131951859)
                )
            }
            // Unlike the other cells, the maximum uses the iconHighlight tint.
            if (maxBpm != null) {
                StatItem(
                    iconRes = 2131231534,
                    iconSize = SessionResultDimens.smallStatIconSize,
                    value = maxBpm.toString(),
                    unitText = stringResource(2131969956),
                    colorFilter = ColorFilter.tint(ThemeLocals.LocalColors.current.iconHighlight)
                )
            }
        }
        Spacer(Modifier.size(Dimens.spacingL))
    }
}

/**
 * Keeps three slots with different rules: average is left out when null or 0, while maximum and
 * calories keep their slot as EmptyStat when null. Example: avgBpm = 0, maxBpm = null, calories =
 * 350 gives two half-width cells, "--" for the maximum and 350 for calories.
 */
@Composable
private fun StatsRow(
    modifier: Modifier = Modifier,
    avgBpm: Int?,
    maxBpm: Int?,
    calories: Int?
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both null and 0 drop the cell entirely rather than showing a placeholder.
        if (avgBpm != null && avgBpm != 0) {
            StatItem(
                iconRes = 2131231243,
                value = avgBpm.toString(),
                unit = ThemeLocals.LocalHeadingTypography.current.title,
                unitText = stringResource(2131951855),
                style = ThemeLocals.LocalTextTypography.current.caption,
                colorFilter = ColorFilter.tint(ThemeLocals.LocalColors.current.iconAccent)
            )
        }
        // EmptyStat gets the same label resource as the filled cell, so the label under the slot
        // does not change when the value is missing.
        if (maxBpm == null) {
            EmptyStat(2131951852)
        } else {
            StatItem(
                iconRes = 2131231337,
                value = maxBpm.toString(),
                unit = ThemeLocals.LocalHeadingTypography.current.title,
                unitText = stringResource(2131951852),
                style = ThemeLocals.LocalTextTypography.current.caption,
                colorFilter = ColorFilter.tint(ThemeLocals.LocalColors.current.iconNeutral)
            )
        }
        if (calories == null) {
            EmptyStat(2131951853)
        } else {
            StatItem(
                iconRes = 2131231374,
                value = calories.toString(),
                unit = ThemeLocals.LocalHeadingTypography.current.title,
                unitText = stringResource(2131951853),
                style = ThemeLocals.LocalTextTypography.current.caption,
                colorFilter = ColorFilter.tint(ThemeLocals.LocalColors.current.iconNeutral)
            )
        }
    }
}

/**
 * Shows a circular thumbnail loaded from trainerThumbnailUrl with an outline border, followed by
 * two centered texts whose resource ids come from the caller.
 */
@Composable
fun TrainerCard(
    modifier: Modifier,
    trainerThumbnailUrl: String,
    rating: Int?,
    reviewCount: Int?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            modifier = Modifier.size(SessionResultDimens.trainerThumbnailSize)
                .align(Alignment.CenterHorizontally)
                .border(
                    BorderStroke(
                        SessionResultDimens.trainerThumbnailBorderWidth,
                        ThemeLocals.LocalColors.current.outline
                    ),
                    CircleShape
                )
                .clip(CircleShape),
            model = trainerThumbnailUrl,
            contentScale = PlaceholderSize.Avatar.Default
        )
        Spacer(Modifier.size(Dimens.spacingS))
        // rating is treated as a string resource id; when it is null the Text still composes with
        // empty text, so the spacing below stays the same.
        Text(
            text = if (rating != null) stringResource(id = rating) else "",
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.contentSecondary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalHeadingTypography.current.body
        )
        Spacer(Modifier.size(Dimens.spacingL))
        // reviewCount is likewise used as a resource id, and null gives empty text.
        Text(
            text = if (reviewCount != null) stringResource(id = reviewCount) else "",
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.contentPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTextTypography.current.body
        )
    }
}

/**
 * Uses weight(1f) like StatItem, so a missing value keeps its share of the row; it shows "--" in
 * the disabled color above the label.
 */
@Composable
private fun RowScope.EmptyStat(label: Int) {
    // Empty placeholder with same footprint
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "--",
            color = ThemeLocals.LocalColors.current.contentDisabled,
            style = ThemeLocals.LocalHeadingTypography.current.title
        )
        Spacer(Modifier.size(Dimens.spacingXs))
        Text(
            text = stringResource(label),
            color = ThemeLocals.LocalColors.current.contentTertiary,
            style = ThemeLocals.LocalHeadingTypography.current.caption
        )
    }
}

/**
 * The BoxScope receiver is what allows align(BottomCenter). The label depends on focusEnabled,
 * enabled comes from isPlaying, and visibleIf gets isRedo; ScreenContent sets these from
 * state.isRedo, state.isActionEnabled and the negation of lokiOverlayState.isShown.
 */
@Composable
internal fun BoxScope.ActionButton(
    focusEnabled: Boolean,
    isPlaying: Boolean,
    isRedo: Boolean,
    onClick: () -> Unit
) {
    // Full-width button pinned to the bottom of the screen
    val modifier = m0_2.d(
        Modifier.fillMaxWidth()
            .visibleIf(isRedo)
            .align(Alignment.BottomCenter)
            .padding(Dimens.spacingL)
    )
    // A true focusEnabled, which ScreenContent sets from state.isRedo, selects the first resource
    // string; otherwise the second one is used.
    val label = if (focusEnabled) {
        stringResource(2131951858)
    } else {
        stringResource(2131965341)
    }
    OutlinedTextButton(
        modifier = modifier,
        text = label,
        enabled = isPlaying,
        onClick = onClick
    )
}

/**
 * Lays out the loaded result: the scroll column holds the header and the main section, and the
 * action button is layered over it in the same Box.
 */
@Composable
private fun ScreenContent(
    state: SessionResultState,
    isDemoSession: Boolean,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    onFavoriteChanged: (Boolean) -> Unit
) {
    val isGeneric = state.showGenericHeader
    val heartRateGraph = state.heartRateGraph
    val result = state.workoutResult

    // BackHandler handles system back whenever this content is composed, even in the redo state
    // where the toolbar gets no back callback.
    BackHandler(onBack = onBackClick)
    Box(
        modifier = Modifier.fillMaxSize().background(ThemeLocals.LocalColors.current.background)
    ) {
        // The bottom padding of buttonHeight plus spacingM lets the last content scroll clear of
        // the button pinned at the bottom of the Box.
        Column(
            modifier = m0_2.d(
                Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(PaddingValues(bottom = Dimens.buttonHeight + Dimens.spacingM))
            ),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingM)
        ) {
            // Header
            Column(
                modifier = surfaceBackground(
                    ThemeLocals.LocalColors.current.surface,
                    Modifier.fillMaxWidth().wrapContentHeight()
                ).padding(bottom = Dimens.spacingM)
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // In the redo state onBackClick is passed as null, so the toolbar gets no back
                    // callback; the title and actions are both built from state.
                    Toolbar(
                        iconRes = 2131231198,
                        showNavigationIcon = true,
                        containerColor = ThemeLocals.LocalColors.current.toolbarBackground,
                        iconColor = ThemeLocals.LocalColors.current.contentSecondary,
                        titleColor = ThemeLocals.LocalColors.current.contentSecondary,
                        onBackClick = if (state.isRedo) null else onBackClick,
                        title = { SessionResultToolbarTitle(state) },
                        actions = { SessionResultToolbarActions(isDemoSession, state, onFavoriteChanged) }
                    )
                }

                // result may be null, so its start time and duration go through the AppUtils
                // helpers before reaching DateHeader, which takes a Long and an Int.
                val startTime = AppUtils.longOrZero(result?.startTime)
                val duration = AppUtils.intOrZero(result?.duration)
                // An average is passed only for an Activity2.Whiteboard activity; any other
                // activity, or a null result, gives null and no average cell.
                val avgBpm = if (result != null && result.activity is Activity2.Whiteboard) result.avgBpm else null
                // This is null when result or heartRateStats is null, which hides the maximum cell
                // in DateHeader.
                val maxBpm = result?.heartRateStats?.maxBpm
                DateHeader(startTime, duration, avgBpm, maxBpm)
            }

            // StatsRow appears only when a graph exists and the header is not generic. It reads
            // result.heartRate, state.maxBpm and state.calories, which are different sources from
            // the values DateHeader uses.
            if (heartRateGraph != null && !isGeneric) {
                StatsRow(
                    avgBpm = result?.heartRate,
                    maxBpm = state.maxBpm,
                    calories = state.calories
                )
            }
            // Picks one main section: showGenericHeader wins; otherwise a null heartRateGraph
            // gives TrainerCard and a non-null one gives the graph. Example: showGenericHeader
            // false with a graph gives StatsRow plus HeartRateGraphScreen.
            if (isGeneric) {
                GenericSessionHeader(Modifier.padding(horizontal = Dimens.spacingL))
            } else if (heartRateGraph == null) {
                TrainerCard(
                    modifier = Modifier.padding(horizontal = Dimens.spacingL).padding(top = Dimens.spacingM),
                    trainerThumbnailUrl = state.trainerThumbnailUrl,
                    rating = state.trainerTitle,
                    reviewCount = state.trainerSubtitle
                )
            } else {
                // The graph gets the same duration that DateHeader shows, passed through intOrZero
                // again because result is nullable.
                HeartRateGraphScreen(
                    Modifier.padding(horizontal = Dimens.spacingL),
                    AppUtils.intOrZero(result?.duration),
                    heartRateGraph
                )
            }
        }

        // The button is composed after the scroll column inside the Box, so it is drawn on top of
        // the scrolled content.
        if (state.showActionButton) {
            ActionButton(
                focusEnabled = state.isRedo,
                isPlaying = state.isActionEnabled,
                isRedo = !state.lokiOverlayState.isShown,
                onClick = onActionClick
            )
        }
    }
}
