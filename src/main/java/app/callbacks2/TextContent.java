/*
 * A composable callback that draws a text selection handle with a stored modifier and int.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TextContent implements Function2 {
    public final Modifier content;
    public final int maxLines;

    /**
     * The middle int is discarded. The last int is the one stored and later passed on.
     */
    public TextContent(Modifier modifier2, int i, int i2) {
        this.content = modifier2;
        this.maxLines = i2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        // The stored int is the final argument, after the composer and the flags of 1.
        SelectionHandlesKt.TextSelectionHandle(this.content, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(1), this.maxLines);
        return Unit.INSTANCE;
    }
}
