/*
 * Shows a string as a scrolling list of its wrapped lines, with one Text per line, and starts
 * scrolled to the end. A LaunchedEffect measures the text and fills the lines state. The first
 * line's onGloballyPositioned callback then sets the list's maximum height once, guarded by the
 * scrolled flag, and scrollOffset carries that height into heightIn.
 */
package app.ui.text

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import pixels.PixelMeasurements
import app.ui.sizes2.SizeValues
import app.onboarding.util.OnboardingUtils
import app.compose.screen.ThemeLocals
import kotlin.math.min

@Composable
fun AnimatedTextWithScroll(modifier: Modifier = Modifier, text: String, textStyle: TextStyle = ThemeLocals.typography.current.bodyLarge, startPadding: Dp = Dimens.spacingTinyAlias, paddingDp: Dp = Dimens.sizeFour) {
    val visibleLineCount = 6
    // Upper bound, in dp, on the list height, applied through min below.
    val scrolledText = SizeValues.circleDiameterLarge
    val scrollState = rememberLazyListState()
    val textMeasurer = rememberTextMeasurer()
    val lines = remember { OnboardingUtils.createMutableState(emptyList<String>()) }
    val scrolled = remember { OnboardingUtils.createMutableState(false) }
    // Starts at 0, so the maximum height is 0 dp until a line reports its size.
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current
    // Wrapping width for measurement: the converted screen width minus the start padding taken
    // twice, once for each side.
    val dpToPx = PixelMeasurements.dpToPixels(LocalConfiguration.current.screenWidthDp, context) - PixelMeasurements.spToPx(startPadding * 2).toInt()
    LaunchedEffect(text) {
        // Splits the text into the lines it occupies at the available width and scrolls to the last one.
        val layout = textMeasurer.measure(AnnotatedString(text), style = textStyle, constraints = Constraints(maxWidth = dpToPx))
        // Each entry is cut from the original text by the measured start and end offsets, so the
        // list wraps exactly as the measurement did.
        lines.value = List(layout.lineCount) { index -> text.substring(layout.getLineStart(index), layout.getLineEnd(index)) }
        if (lines.value.isNotEmpty()) {
            // Skipped for empty text, where lastIndex would be -1.
            scrollState.scrollToItem(lines.value.lastIndex)
        }
    }
    LazyColumn(modifier = modifier.padding(horizontal = startPadding).heightIn(max = min(scrollOffset.floatValue, scrolledText.value).dp), state = scrollState) {
        items(lines.value) { line ->
            Text(text = line, modifier = Modifier.padding(bottom = paddingDp).onGloballyPositioned { coordinates ->
                // The first measured line sets the list height to a fixed number of lines.
                if (!scrolled.value) {
                    scrolled.value = true
                    // Line height in dp (pixels over density, truncated) plus the bottom padding,
                    // times six. For example, 20 dp lines with 4 dp padding give (20 + 4) * 6 =
                    // 144. scrolled is never reset, so this height stays when text changes.
                    scrollOffset.floatValue = (((coordinates.size.height / context.resources.displayMetrics.density).toInt() + paddingDp.value.toInt()) * visibleLineCount).toFloat()
                }
            }, style = textStyle)
        }
    }
}
