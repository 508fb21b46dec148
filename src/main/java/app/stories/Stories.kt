/*
 * Renders a story screen: a full-size box holds player controls that forward each gesture to a
 * StoriesScreenState, plus a top navigation host whose optional title comes from a string resource
 * and which wraps the caller's content for the current story index.
 */
package app.stories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components4.StoryPlayerActions
import app.ui.components4.StoryPlayerControls
import app.topnav.TopNavigationHost
import ui.topnav.TopNavigationConfigs
import app.metrics2.FenriTixCardContent
import colors.AppColors
import dimens.Dimens
import app.compose.screen.ThemeLocals.LocalColor

@Composable
fun StoriesScreen(
    modifier: Modifier,
    storiesScreenState: StoriesScreenState,
    count: Int?,
    onClick: (() -> Unit)? = null,
    content: @Composable (index: Int) -> Unit
) {
    // Reading the int state during composition makes the screen recompose with the new index
    // whenever the state moves to another story.
    val index = storiesScreenState.storyIndexState.intValue
    Box(modifier = modifier.systemBarsPadding().fillMaxSize()) {
        // Each control only calls the matching state method, and a next tap reports fromUser as
        // true.
        StoryPlayerControls(
            modifier = Modifier.padding(top = Dimens.sizeSixty),
            actions = StoryPlayerActions(
                onNext = { storiesScreenState.onNext(fromUser = true) },
                onPause = { storiesScreenState.onPause() },
                onPrevious = { storiesScreenState.onPrevious() },
                onResume = { storiesScreenState.onResume() }
            )
        )
        StoryCounter(count, onClick) {
            FenriTixCardContent { content(index) }
        }
    }
}

@Composable
fun StoryCounter(
    count: Int?,
    onClick: (() -> Unit)?,
    content: @Composable (() -> Unit)
) {
    // count is a string resource id for the title
    val counter = count?.let { stringResource(it) }
    // The local colour is cast to AppColors, so a theme that provides another type throws
    // ClassCastException here; the title is clickable only when onClick is non-null.
    TopNavigationHost(
        configs = TopNavigationConfigs.Factory.createWithActions(
            gravity = (LocalColor.current as AppColors).topNavigationColor,
            isTitleClickable = onClick != null,
            counter = counter,
            onTitleClicked = onClick
        ),
        content = content
    )
}
