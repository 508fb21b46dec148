/*
 * Renders chat participants as tappable rows for choosing a mention. MentionList stacks one
 * MentionItem per participant in a plain Column on an accent-coloured, rounded surface. Each item
 * shows a round, cropped avatar beside the participant's joined name parts. A tap hands the whole
 * participant object back through the callback, so the caller decides what to insert.
 */
package chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.chat.domain.ChatChannelParticipant
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.ui.modifier.withTestTag
import participants.joinNameParts
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun MentionItem(
    participant: ChatChannelParticipant,
    onClick: (ChatChannelParticipant) -> Unit,
) {
    // The interaction source is remembered so it survives recomposition, and with indication set
    // to null a tap shows no ripple or pressed highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .withTestTag("chat_mention_item")
            .fillMaxWidth()
            .padding(Dimens.spacingTiny)
            .clickable(interactionSource = interactionSource, indication = null) { onClick(participant) },
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingNone),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed avatar size keeps every row the same height, and the empty placeholder content
        // draws nothing in that slot before the picture is available.
        AsyncImage(
            modifier = Modifier.size(Dimens.avatarSize),
            model = participant.pictureUrl,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            placeholderContent = {},
        )
        Text(
            text = participant.joinNameParts(),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.body,
        )
    }
}

@Composable
fun MentionList(
    modifier: Modifier,
    list: List<ChatChannelParticipant>,
    onParticipantClick: (ChatChannelParticipant) -> Unit,
) {
    // The background is painted in the medium shape, and the clip then applies the same shape so
    // child rows cannot draw past the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalColors.current.accent, LocalShapes.current.medium)
            .clip(LocalShapes.current.medium)
    ) {
        // Column is not lazy, so every participant row is composed at once, and an empty list
        // gives a column with no height.
        list.forEach { participant ->
            MentionItem(participant, onParticipantClick)
        }
    }
}
