/*
 * Places a field's content during layout. From the section state it reads the cursor offset, the
 * transformed text and the text layout, if any, and computes a bounds rectangle for that position.
 * It passes the rectangle, along with scrollOffset and a value from the placeable, to the scroll
 * state as horizontal bounds. It then places the content shifted left by the rounded scroll
 * offset.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.X_2;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.LayoutDirection;
import geometry.FloatRect;

public final class ScrollableLayoutMeasure implements Function1 {

    /**
     * Forwarded to updateBounds on each placement without change.
     */
    public final int scrollOffset;
    public final X_2 text;
    public final SectionData state;
    public final Placeable layoutResult;

    public ScrollableLayoutMeasure(
            SectionData state,
            X_2 text,
            Placeable layoutResult,
            int scrollOffset
    ) {
        this.state = state;
        this.text = text;
        this.layoutResult = layoutResult;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public Object invoke(Object measureScope) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) measureScope;

        SectionData stateRef = this.state;
        int offset = stateRef.cursorOffset;
        DraggableScrollState scrollable = stateRef.scrollState;
        TransformedText filteredText = stateRef.transformedText;
        SelectionLayoutMapper selectionLayout = stateRef.layoutProvider.invoke();
        // When the layout provider returns null, computeBounds receives a null TextLayoutResult.
        TextLayoutResult textLayoutResult = selectionLayout != null ? selectionLayout.textLayout : null;

        // The direction comes from the captured X_2 value, not from the placement scope.
        boolean isRtl = text.getLayoutDirection() == LayoutDirection.Rtl;
        Placeable placeable = this.layoutResult;
        FloatRect bounds = LayoutBoundsUtil.computeBounds(
                scope,
                offset,
                filteredText,
                textLayoutResult,
                isRtl,
                placeable.a_7
        );

        // Runs before the offset is read below, so any change it makes to offset is used in this
        // same placement.
        scrollable.updateBounds(Orientation.Horizontal, bounds, scrollOffset, placeable.a_7);

        // x is the negated rounded offset and y is always 0. For example, offset 37.6 places the
        // content at x -38.
        Placeable.PlacementScope.D(
                scope,
                placeable,
                Math.round(-scrollable.offset.floatValue()),
                0
        );

        return Unit.INSTANCE;
    }
}
