/*
 * A draw callback that first draws the field's content and then draws a vertical cursor line over
 * it. The line's opacity comes from the cursor animation state. Its position comes from the layout
 * box at the selection start offset, after mapping through the transformation. A width-based clamp
 * keeps the whole stroke inside the drawn area.
 */
package app.callbacks2;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import app.textfield.semantics.CursorAnimationState;
import androidx.compose.ui.text.input.y_2;
import geometry.FloatRect;
import graphics.LineBrush;
import draw.ContentDrawScope;
import draw.DrawScope;

import function.Function1;

public final class CursorDrawer implements Function1 {
    public final CursorAnimationState cursorState;
    public final y_2 transformation;
    public final TextFieldValue textSelection;
    public final TextFieldState state;
    public final LineBrush brush;

    public CursorDrawer(CursorAnimationState cursorAnimationState, y_2 visualTransformation, TextFieldValue textFieldValue, TextFieldState textFieldState, LineBrush lineBrush) {
        this.cursorState = cursorAnimationState;
        this.transformation = visualTransformation;
        this.textSelection = textFieldValue;
        this.state = textFieldState;
        this.brush = lineBrush;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        contentDrawScope.drawContent();
        // An alpha of exactly zero skips the cursor entirely, so only the content is drawn during
        // that frame.
        float floatValue = this.cursorState.alpha.getFloatValue();
        if (floatValue != 0.0f) {
            long j = this.textSelection.b;
            // The selection start is the high 32 bits of the packed range. It is mapped through
            // the transformation before the layout is queried.
            int transformedOffset = this.transformation.b((int) (j >> 32));
            SelectionHandleInfo selectionHandleInfo = this.state.getHandleInfo();
            // With no handle info yet, the cursor uses an all-zero rectangle, so the line runs
            // from 0 to 0 at the left edge.
            FloatRect cursorRect = selectionHandleInfo != null ? selectionHandleInfo.textLayout.getBoundingBox(transformedOffset) : new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
            // The stroke width is the floor of the spacing in pixels, raised to at least 1. For
            // example, 2.7px becomes 2, and 0.4px becomes 1.
            float strokeWidth = (float) Math.floor(contentDrawScope.toPx(TextFieldSpacing.spacing));
            if (strokeWidth < 1.0f) {
                strokeWidth = 1.0f;
            }
            float f = 2;
            float f2 = strokeWidth / f;
            float f3 = cursorRect.left + f2;
            // The drawing width is the high 32 bits of the packed size. The centre is first capped
            // at width minus half the stroke, then raised to at least half the stroke. For
            // example, width 100, stroke 2, and left 99.6 give 100.6, which is capped to 99.
            float intBitsToFloat = Float.intBitsToFloat((int) (contentDrawScope.getSize() >> 32)) - f2;
            if (f3 > intBitsToFloat) {
                f3 = intBitsToFloat;
            }
            if (!(f3 < f2)) {
                f2 = f3;
            }
            // Odd stroke widths are centred on a half pixel to stay crisp
            float x = ((int) strokeWidth) % 2 == 1 ? ((float) Math.floor(f2)) + 0.5f : (float) Math.rint(f2);
            // Both ends share the x in their high 32 bits. The rectangle's top and bottom go in
            // the low 32 bits, making a packed offset pair.
            long start = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(cursorRect.top) & 4294967295L);
            long end = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(cursorRect.bottom) & 4294967295L);
            // The animated alpha is passed as the line's opacity, so the cursor fades with the
            // animation instead of only switching on and off.
            DrawScope.drawLine$default(contentDrawScope, this.brush, start, end, strokeWidth, floatValue, 432);
        }
        return Unit.INSTANCE;
    }
}
