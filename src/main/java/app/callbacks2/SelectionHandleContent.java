/*
 * A composable callback that renders the text selection layer from a handle state, a modifier and
 * a packed position, with change flags fixed at 1.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.p_2;


public final class SelectionHandleContent implements Function2 {
    public final p_2 handleState;
    public final Modifier painter;
    public final long position;

    /**
     * The trailing int is accepted but not stored.
     */
    public SelectionHandleContent(p_2 handleState, Modifier modifier2, long j, int i) {
        this.handleState = handleState;
        this.painter = modifier2;
        this.position = j;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        // updateChangedFlags(1) is used on every call, so incoming change flags are never
        // forwarded to the layer.
        SelectionHandlesKt.TextSelectionLayer(this.handleState, this.painter, this.position, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
