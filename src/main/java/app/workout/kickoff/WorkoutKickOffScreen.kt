/*
 * Draws the kick-off landing screen from the view model's state. It has a close top bar, a
 * scrollable body and a bottom start button. The body holds a card with the workout name, a title,
 * a description and one row per checklist item. System back and the close button both call
 * onClose, and the bottom button runs StartKickOffAction.
 */
package app.workout.kickoff

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypographyLarge
import app.compose.screen.ThemeLocals.LocalTypographyMedium
import app.compose.screen.ThemeLocals.LocalTypographySmall
import app.ui.components.BottomActionButton
import app.ui.components.CloseTopBar
import app.ui.components.GradientBox
import app.ui.dimens11.Dimens

@Composable
fun KickOffHeader(title: String, isDemo: Boolean) {
    // Placeholder overload is not used; see BoxScope variant below
}

@Composable
fun BoxScope.KickOffHeader(title: String, isDemo: Boolean) {
    // For non-demo workouts this emits nothing, so the card shows only its background and
    // gradient.
    if (isDemo) {
        // Show kickoff header for demo workouts
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(Dimens.spacingLarge)
        ) {
            // The title here is the workout name, passed down as bodyText.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.surfaceLight,
                style = LocalTypographySmall.current.body
            )
            Spacer(modifier = Modifier.size(Dimens.spacingMedium))
            // A fixed demo label sits under the name, in the secondary text colour.
            Text(
                text = stringResource(R.string.kick_off_demo_label),
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.textSecondary,
                style = LocalTypographySmall.current.body
            )
        }
    }
}

/**
 * Lays out the scrollable body. title and cta are string resource ids resolved here, while
 * bodyText is already a plain string. The screen passes the state's description id as cta; the
 * state's own cta id goes to the bottom button instead.
 */
@Composable
fun KickOffContent(
    modifier: Modifier,
    title: Int,
    bodyText: String,
    cta: Int,
    items: List<Pair<Int, Int>>,
    isDemo: Boolean
) {
    // Padding comes before verticalScroll, so the horizontal inset stays fixed while the content
    // inside scrolls.
    Column(
        modifier = modifier
            .padding(horizontal = Dimens.spacingLarge)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.size(Dimens.spacingXLarge))
        // Clip and background share the medium shape. The brush is transparent down to 60% of the
        // height and then blends toward gradientEnd at the bottom edge.
        GradientBox(
            Modifier
                .clip(LocalShapes.current.medium)
                .background(LocalColors.current.surfaceLight, LocalShapes.current.medium),
            0f,
            Brush.verticalGradient(
                0.6f to LocalColors.current.surfaceLight.copy(alpha = 0f),
                1f to LocalColors.current.gradientEnd
            )
        ) {
            // The header receives the workout name as its title.
            KickOffHeader(bodyText, isDemo)
        }
        Spacer(modifier = Modifier.size(Dimens.spacingSmall))
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypographyLarge.current.heading
        )
        Spacer(modifier = Modifier.size(Dimens.spacingLarge))
        Text(
            text = stringResource(cta),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypographyMedium.current.body
        )
        Spacer(modifier = Modifier.size(Dimens.spacingXxLarge))
        // Each pair is split into a string id and a drawable id; inside the loop, items names the
        // string id, not the list. A spacer follows every row, including the last. With three
        // rows, the column therefore ends with a medium spacer and then a large one.
        items.forEach { (items, icon) ->
            KickOffItem(items, icon)
            Spacer(modifier = Modifier.size(Dimens.spacingMedium))
        }
        Spacer(modifier = Modifier.size(Dimens.spacingLarge))
    }
}

/**
 * One checklist row: an icon in a small rounded container, followed by its text. Despite its name,
 * index is a string resource id, not a position.
 */
@Composable
fun KickOffItem(
    index: Int,
    iconRes: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(LocalShapes.current.medium)
            .background(LocalColors.current.surfaceLight, LocalShapes.current.medium)
            .padding(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(Dimens.iconContainerSize)
                .clip(LocalShapes.current.small)
                .background(LocalColors.current.iconBackground, LocalShapes.current.small),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative;
            // the text next to it carries the meaning.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = LocalColors.current.iconTint
            )
        }
        Spacer(modifier = Modifier.size(Dimens.spacingLarge))
        Text(
            text = stringResource(index),
            color = LocalColors.current.textPrimary,
            style = LocalTypographySmall.current.body
        )
    }
}

/**
 * Back presses and the close button both go to onClose, so both log the exit event and finish the
 * activity.
 */
@Composable
fun WorkoutKickOffScreen(
    viewModel: WorkoutKickOffViewModel
) {
    val state = viewModel.state.value
    BackHandler(onBack = viewModel::onClose)
    // The scaffold's padding values are applied to the content, keeping it clear of the top and
    // bottom bars.
    Scaffold(
        topBar = {
            CloseTopBar(
                title = stringResource(state.header),
                onClose = OnCloseFunction(viewModel),
            )
        },
        bottomBar = {
            BottomActionButton(
                label = stringResource(state.cta),
                onClick = StartKickOffAction(viewModel),
            )
        },
        backgroundColor = LocalColors.current.background,
    ) { paddingValues ->
        KickOffContent(
            modifier = Modifier
                .padding(paddingValues),
            title = state.title,
            bodyText = state.workoutName,
            cta = state.description,
            items = state.items,
            isDemo = state.isDemo
        )
    }
}
