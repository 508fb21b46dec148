/*
 * Shows a two-bubble chat intro in Compose, chaining each step through animation callbacks. The
 * first bubble appears once isFirstVisible turns true. Its fade-in finishing reveals the second
 * bubble, which starts in the typing state. In each bubble the typing ellipsis asks to end as soon
 * as it is composed, so the text crossfades in while the bubble is still fading in. When isClosing
 * turns true, the whole column fades out and slides up by its measured height. onAnimationFinished
 * is called once that slide reaches its target.
 */
package app.torbeto.ui

import com.talratix.guarda.R
import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import chat.ChatDimens
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import spacing.Spacing
import app.compose.screen.ThemeLocals

/*
 * 依序顯示兩則介紹訊息；關閉時整組淡出並向上移動。
  */
@Composable
fun showIntroMessages(
    modifier: Modifier = Modifier,
    isFirstVisible: Boolean,
    isClosing: Boolean,
    patientName: String,
    onSecondMessageAnimationFinished: () -> Unit,
    onAnimationFinished: () -> Unit,
) {
    var isFirstMessageTyping by remember { mutableStateOf(true) }
    var isSecondMessageTyping by remember { mutableStateOf(false) }
    var firstMessageVisible by remember { mutableStateOf(false) }
    var secondMessageVisible by remember { mutableStateOf(false) }
    // Each job is set the first time its typing-end callback runs, so later calls from the typing
    // branch launch nothing more.
    var firstTypingJob by remember { mutableStateOf<Job?>(null) }
    var secondTypingJob by remember { mutableStateOf<Job?>(null) }
    var fadeOut by remember { mutableStateOf(false) }
    // Written by onSizeChanged and read as the slide target, so the slide distance follows the
    // latest measured height.
    val messagesHeight = remember { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()

    // Only ever sets the flag; a later false value for isFirstVisible does not hide the first
    // bubble.
    LaunchedEffect(isFirstVisible) {
        if (isFirstVisible) {
            firstMessageVisible = true
        }
    }

    // Latches fadeOut, so closing cannot be undone by isClosing going back to false.
    LaunchedEffect(isClosing) {
        if (isClosing) {
            fadeOut = true
        }
    }

    val alpha by animateFloatAsState(
        targetValue = if (fadeOut) 0f else 1f,
        animationSpec = tween(2000),
    )

    // 向上移動整組訊息的高度
    val moveUp by animateFloatAsState(
        targetValue = if (fadeOut) -messagesHeight.floatValue else 0f,
        animationSpec = tween(2000),
        finishedListener = {
            if (it == -messagesHeight.floatValue) {
                // Fires only if the slide ended at the current negative height; for example, with
                // a height of 480 the target is -480 and the callback runs when the value lands
                // there.
                onAnimationFinished()
            }
        }
    )

    // The patient name is formatted into the string resource here.
    val patientNameString = stringResource(R.string.house_album_patient_name, patientName)

    val questionString = stringResource(R.string.house_album_question)
    // onSizeChanged comes before graphicsLayer, so the translation does not change the measured
    // height that drives the slide.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { messagesHeight.floatValue = it.height.toFloat() }
            .padding(horizontal = Spacing.gap)
            .graphicsLayer(alpha = alpha, translationY = moveUp),
    ) {
        // The avatar and timestamp stay on this bubble only until the second bubble appears. The
        // timestamp also waits for typing to end.
        if (firstMessageVisible) {
            drawMessageBubble(
                enabled = firstMessageVisible,
                showLeading = !secondMessageVisible,
                showTrailing = !isFirstMessageTyping && !secondMessageVisible,
                // 第一則訊息出現後，顯示第二則訊息並進入輸入中狀態
                onAnimationFinished = {
                    coroutineScope.launch {
                        // Both flags are set together, so the second bubble's first frame already
                        // shows the ellipsis.
                        secondMessageVisible = true
                        isSecondMessageTyping = true
                    }
                }
            ) {
                drawAnimatedBox(
                    enabled = isFirstMessageTyping,
                    onAnimationFinished = {
                        if (firstTypingJob == null) {
                            // The typing flag is cleared in a coroutine. The Crossfade then
                            // switches from the ellipsis to the label.
                            firstTypingJob = coroutineScope.launch { isFirstMessageTyping = false }
                        }
                    }
                ) {
                    drawNameLabel(text = patientNameString)
                }
            }
            Spacer(modifier = Modifier.height(Spacing.gap))
        }

        if (secondMessageVisible) {
            // This bubble always keeps the avatar. Its fade-in ending is what signals
            // onSecondMessageAnimationFinished.
            drawMessageBubble(
                enabled = secondMessageVisible,
                showLeading = true,
                showTrailing = !isSecondMessageTyping,
                onAnimationFinished = {
                    coroutineScope.launch { onSecondMessageAnimationFinished() }
                })
            {
                drawAnimatedBox(
                    enabled = isSecondMessageTyping,
                    onAnimationFinished = {
                        if (secondTypingJob == null) {
                            secondTypingJob = coroutineScope.launch { isSecondMessageTyping = false }
                        }
                    }
                ) {
                    drawNameLabel(text = questionString)
                }
            }
            Spacer(modifier = Modifier.height(Spacing.gap))
        }
    }
}

/*
 * 訊息泡泡中的文字。
  */
@Composable
fun drawNameLabel(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
) {
    // With the default maxLines there is no limit, so the ellipsis overflow only matters when a
    // caller passes a smaller value.
    Text(
        text = text,
        modifier = modifier
            .padding(start = Spacing.inset, top = Spacing.gap, end = Spacing.inset, bottom = Spacing.inset),
        color = ThemeLocals.LocalColors.current.messageText,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = ThemeLocals.LocalTypography.current.messageBody
    )
}

/*
 * 單則訊息：淡入後呼叫 onAnimationFinished，前後可顯示附加元件。
  */
@Composable
fun drawMessageBubble(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    showLeading: Boolean,
    showTrailing: Boolean,
    onAnimationFinished: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val context = LocalContext.current
    // Starts false, so alpha starts at 0 with no animation; only the later switch to true runs the
    // fade-in that calls the listener.
    val visible = remember { mutableStateOf(false) }

    // The listener fires on every finished alpha animation, not only on the first fade-in.
    val alpha by animateFloatAsState(
        targetValue = if (visible.value) 1f else 0f,
        animationSpec = tween(2000),
        finishedListener = { onAnimationFinished() }
    )

    // Restarts whenever enabled changes, but it can only set visible to true, never back to false.
    LaunchedEffect(enabled) {
        ShowOnStartEffect(enabled, visible)
    }

    Row(
        modifier = modifier.graphicsLayer(alpha = alpha),
        verticalAlignment = Alignment.Bottom
    ) {
        // The fixed width keeps the message column in place when the avatar is hidden.
        Row(
            modifier = Modifier.width(ChatDimens.avatarColumnWidth)
        ) {
            // Appears instantly and fades out over 300 ms.
            AnimatedVisibility(
                visible = showLeading,
                enter = fadeIn(tween(0)),
                exit = fadeOut(tween(300)),
            ) {
                Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier.width(ChatDimens.messageWidth)
        ) {
            content()
        }
        AnimatedVisibility(
            visible = showTrailing,
            enter = fadeIn(tween(0)),
            exit = fadeOut(tween(300)),
        ) {
            // The clock is read each time this Text is composed.
            Text(
                text = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME)
            )
        }
    }
}

/*
 * 在輸入中指示與訊息內容之間淡入淡出切換。
  */
@Composable
fun drawAnimatedBox(
    enabled: Boolean,
    onAnimationFinished: () -> Unit,
    content: @Composable (() -> Unit),
) {
    // The minimum height stops the bubble from collapsing while the ellipsis and the content swap.
    Crossfade(
        targetState = enabled,
        modifier = Modifier.heightIn(min = ChatDimens.messageMinHeight),
    ) { isTyping ->
        if (isTyping) {
            // Runs as soon as the typing branch is composed, so callers need their own guards to
            // act only once.
            LaunchedEffect(enabled) {
                onAnimationFinished()
            }
            Text(text = "\u2026")
        } else {
            content()
        }
    }
}
