/*
 * Chat screen composables. MessageList shows the messages in a reversed lazy column and scrolls
 * back to the newest one whenever the last message changes. Each row is drawn by
 * ChatMessageItemRenderer, either as a user bubble (Placeholder) or as a bot bubble
 * (MessageBubble). MessageBubble pairs an animated orb with text that fades in only once loading
 * ends. ChatText gives both kinds of bubble the same themed colour and style.
 */
package app.ui.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import chat.phoenix.orb.PhoenixOrbDefaults
import chat.phoenix.text.ChatMessage
import app.chat.orb.PhoenixOrbState
import app.chat.orb.PhoenixTextChatOrb
import com.talratix.guarda.R

@Composable
fun MessageBubble(
    text: String,
    screenWidthDp: Float = LocalConfiguration.current.screenWidthDp.toFloat(),
    isLoading: Boolean,
) {
    // Bot text may take up to 70% of the screen width, for example 280 dp on a 400 dp screen.
    val maxWidth = screenWidthDp * 0.7f

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.sizeEight),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The orb size animates between its loading and static sizes
        val orbSize = animateDpAsState(
            targetValue = if (isLoading) PhoenixOrbDefaults.loadingSize else PhoenixOrbDefaults.staticSize,
            animationSpec = tween(durationMillis = 750),
        )
        // The orb's state switches at once with isLoading, while its size catches up over 750 ms.
        PhoenixTextChatOrb(
            modifier = Modifier.size(orbSize.value),
            state = if (isLoading) PhoenixOrbState.Loading else PhoenixOrbState.Static,
            rawResId = R.raw.phoenix_text_chat_orb,
        )
        // While loading, only the orb is shown; the text fades in when isLoading turns false.
        AnimatedVisibility(
            visible = !isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AnimatedChatContent(
                text = text,
                maxWidth = maxWidth,
            ).run {
                Content()
            }
        }
    }
}

@Composable
fun ChatText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = ThemeLocals.colors.current.textPrimary,
        textAlign = TextAlign.Start,
        style = ThemeLocals.typography.current.bodyMedium,
    )
}

@Composable
fun MessageList(
    modifier: Modifier,
    listState: LazyListState,
    messages: List<ChatMessage>,
) {
    // Keyed on the last message, so the effect reruns when that message changes (for example, when
    // a new one is appended) rather than on every recomposition.
    LaunchedEffect(messages.lastOrNull()) {
        MessageListScroller(listState = listState).scrollToLatest()
    }

    // asReversed puts the newest message at index 0. With reverseLayout, index 0 sits at the
    // bottom, so scrolling to item 0 shows the latest message.
    val ordered = messages.asReversed()
    // Both renderer arguments are the same reversed list, so neighbours are looked up in display
    // order.
    val renderer = ChatMessageItemRenderer(ordered, ordered)
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.sizeSixteen),
        reverseLayout = true,
        verticalArrangement = Arrangement.Top,
    ) {
        itemsIndexed(ordered) { index, _ ->
            renderer.run { Render(index) }
        }
    }
}
@Composable
fun Placeholder(
    text: String,
    screenWidthDp: Float = LocalConfiguration.current.screenWidthDp.toFloat(),
) {
    // User bubbles are capped at 75% of the screen width, for example 300 dp on a 400 dp screen.
    val maxWidth = 0.75f * screenWidthDp

    // CenterEnd pushes user bubbles to the right edge.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        ChatText(
            modifier = Modifier
                .wrapContentWidth()
                .widthIn(max = maxWidth.dp)
                .background(
                    ThemeLocals.colors.current.placeholder,
                    ThemeLocals.shapes.current.radiusXL,
                )
                .padding(Dimens.sizeSixteen),
            text = text,
        )
    }
}
