package app.effects2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.screen.ThemeLocals.LocalAppColors
import app.stories.StoriesScreenState
import app.ui.components4.StoryPlayerActions
import app.typography.BaseTextStyles
import app.ui.dimens11.Dimens
import story.HeartPhoenixStoryItem
import story.LokiHeaderStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem

/**
 * A Phoenix story's page (written where the tree has only another version's, `StoryScreenKt`): in each slot the
 * item whose time has come (of the kinds it draws: a heart, a text, a header; the others have no art here); a text's
 * clip goes to [onAudioSegmentSkipped] as the text shows. A tap goes on to the next story.
 */
@Composable
fun renderStoryPage(
    story: PhoenixStory,
    state: StoriesScreenState,
    storyPlayerActions: StoryPlayerActions,
    onAudioSegmentSkipped: (String) -> Unit,
) {
    // The state's remainingTime holds the time the story has played (its length less what is left), -1 until
    // the first tick.
    val played = state.remainingTimeState.collectAsStateWithLifecycle().value
    val shown = story.positions.mapNotNull { position ->
        story.itemsByPosition.getValue(position).firstOrNull {
            (it is HeartPhoenixStoryItem || it is TextPhoenixStoryItem || it is LokiHeaderStoryItem) &&
                played >= it.begin && played < it.end
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().clickable { storyPlayerActions.onNext() }.padding(Dimens.sizeSixteen),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        shown.forEach { item ->
            when (item) {
                is HeartPhoenixStoryItem -> Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = stringResource(item.contentDescription),
                    modifier = Modifier.size(96.dp),
                    tint = LocalAppColors.current.textPrimary,
                )
                is TextPhoenixStoryItem -> {
                    LaunchedEffect(item) {
                        if (item.hasMediaId) onAudioSegmentSkipped(item.mediaId)
                    }
                    Text(
                        text = stringResource(item.text),
                        color = LocalAppColors.current.textPrimary,
                        style = item.style,
                        textAlign = TextAlign.Center,
                    )
                }
                is LokiHeaderStoryItem -> {
                    LaunchedEffect(item) { onAudioSegmentSkipped(item.mediaId) }
                    Text(
                        text = stringResource(item.text),
                        color = LocalAppColors.current.textPrimary,
                        style = BaseTextStyles.baseStyles.headlineMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
