/*
 * Draws annotated text whose taps report the touched character index and whose presses drive a
 * custom ripple indication. One shared MutableInteractionSource links the two:
 * HyperlinkPointerInputHandler emits press and release events into it, and HyperlinkIndication is
 * attached to it. The latest text layout is captured in a remembered state during layout and read
 * later by both the tap handler and the indication. Taps only resolve once the first layout has
 * been delivered.
 */
package hyperlinktext

import app.compose.screen.ThemeLocals.LocalAppColors
import android.graphics.RectF
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun HyperlinkClickableTextWithRippleEffect(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow,
    maxLines: Int,
    color: Color = LocalAppColors.current.ripple,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Pair<Int, Offset>) -> Unit,
    onLongClick: (Offset) -> Unit,
) {
    // Starts as null, so until BasicText reports a layout, taps map to no character and are
    // dropped.
    val layoutResultRef = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    val rectMapRef = remember {
        mutableStateOf<Map<Int, RectF>>(emptyMap())
    }
    val lineCount = remember {
        mutableIntStateOf(0)
    }
    // Keyed on text, so a changed string gets a new indication, while the layout, line count and
    // rect map states stay shared across rebuilds.
    val rippleIndication = remember(text) {
        HyperlinkIndication(text, layoutResultRef, color, lineCount, rectMapRef)
    }
    val interactionSource = remember { MutableInteractionSource() }
    val interceptOnLayout = remember(onTextLayout) {
        { layoutResult: TextLayoutResult ->
            layoutResultRef.value = layoutResult
            onTextLayout(layoutResult)
        }
    }
    val handler = remember(onClick, onLongClick) {
        HyperlinkPointerInputHandler(
            onLongClick,
            interactionSource,
            layoutResultRef,
            onClick
        )
    }
    val textModifier = modifier.then(
        Modifier
            .pointerInput(interactionSource, handler)
            .indication(interactionSource, rippleIndication)
    )
    BasicText(
        text,
        textModifier,
        style,
        interceptOnLayout,
        overflow,
        softWrap,
        maxLines = maxLines
    )
}
