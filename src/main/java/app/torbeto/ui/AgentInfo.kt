/*
 * Builds the agent part of a desk chat header. AgentProfileSection places an avatar beside two
 * lines of text, and both change with isSelected. When selected, the avatar loads the agent's
 * profile URL and the text shows the agent name over a fixed label. Otherwise the avatar model is
 * null and the text shows a hint string over the caller's description. Each value goes through
 * TorbeToHeaderAnimatedContent, which cross-fades from the old content to the new one whenever its
 * target changes.
 */
package app.torbeto.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.sendbird.TorbeToAgentInformation as DeskAgentInformation
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.ui.image.NetworkImage
import app.ui.util.pxToDp
import com.sendbird.uikit.R

@Composable
private fun AgentInfo(
    isSelected: Boolean,
    name: String,
    subtitle: String
) {

    // Horizontal padding comes from a Sendbird UIKit dimension read in pixels and converted to dp,
    // so the spacing follows that library's resource rather than a local constant.
    val padding = pxToDp(LocalContext.current.resources.getDimensionPixelSize(R.dimen.sb_size_8))
    val description = stringResource(com.talratix.guarda.R.string.label_agent_name)

    // Both lines are chosen together as a pair. When selected, the top line is the agent name and
    // the bottom line is the agent-name label string.
    val (descriptionText, responseText) = if (isSelected) {
        name to description
    } else {
        // When not selected, the top line becomes the hint string and the bottom line the
        // description passed in from AgentProfileSection.
        stringResource(com.talratix.guarda.R.string.hint_enter_message_info) to subtitle
    }

    Column(
        modifier = Modifier.padding(horizontal = padding)
    ) {
        // Each line has its own animated container keyed on its text, so only a line whose string
        // actually changes fades; the other stays still.
        TorbeToHeaderAnimatedContent(descriptionText) { targetText ->
            Text(
                text = targetText,
                color = LocalAppColors.current.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTitleTypography.current.regular
            )
        }
        TorbeToHeaderAnimatedContent(responseText) { targetText ->
            Text(
                text = targetText,
                color = LocalAppColors.current.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTitleTypography.current.regular
            )
        }
    }
}

@Composable
private fun AgentAvatar(
    size: Dp,
    isSelected: Boolean,
    profileUrl: String
) {
    // When not selected, the target becomes null, so toggling selection changes the state and
    // triggers a fade. With a null model and empty placeholder and error slots, only the circular
    // background is visible.
    TorbeToHeaderAnimatedContent(if (isSelected) profileUrl else null) { url ->
        NetworkImage(
            modifier = Modifier
                .size(size)
                .background(LocalAppColors.current.cardBackground, CircleShape),
            model = url,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            placeholder = {},
            error = {}
        )
    }
}

@Composable
fun AgentProfileSection(
    avatarSize: Dp,
    isSelected: Boolean,
    agentInformation: DeskAgentInformation,
    descriptionText: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null profile URL becomes an empty string. A selected agent without a URL therefore
        // still passes a non-null but empty model to the image loader.
        AgentAvatar(avatarSize, isSelected, agentInformation.profileUrl ?: "")
        AgentInfo(isSelected, agentInformation.name ?: "", descriptionText)
    }
}

/**
 * Shared wrapper that gives every header element the same fade transition. It is generic so that
 * it serves both String text and nullable image URLs.
 */
@Composable
private fun <T> TorbeToHeaderAnimatedContent(
    targetState: T,
    content: @Composable AnimatedContentScope.(T) -> Unit
) {
    // The transition spec is remembered without keys, so the same lambda instance is reused across
    // recompositions instead of being rebuilt each time.
    AnimatedContent(
        targetState = targetState,
        // Cross-fade between the old and new header value.
        transitionSpec = remember<AnimatedContentTransitionScope<T>.() -> ContentTransform> {
            { fadeIn() togetherWith fadeOut() }
        }
    ) { target ->
        content(target)
    }
}
